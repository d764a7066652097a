/*
 * Contract for saving a policy. It is not generic, so it accepts and returns the base
 * PolicySummary type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanExtend
@CanInvoke
public interface PolicySaveAction {
    
    PolicySummary save(PolicySummary  policy);
}
