/*
 * Contract for saving a quote. Like the policy save action, it takes and returns the base
 * PolicySummary type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanExtend
@CanInvoke
public interface QuoteSaveAction {

    PolicySummary save(PolicySummary policy);

}
