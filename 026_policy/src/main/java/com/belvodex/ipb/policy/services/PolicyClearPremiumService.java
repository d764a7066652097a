/*
 * Clears the premiums held for a policy summary. The call returns nothing.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanInvoke
public interface PolicyClearPremiumService {
    void clearPremiums(PolicySummary policy);
}
