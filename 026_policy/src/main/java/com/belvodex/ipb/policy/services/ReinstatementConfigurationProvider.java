/*
 * Declares a lookup returning the ReinstatementConfiguration for a policy form code within a
 * policy lookup context.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.lookups.ctx.PolicyLookupRequestContext;

@CanInvoke
public interface ReinstatementConfigurationProvider {
    ReinstatementConfiguration getReinstatementConfiguration(PolicyLookupRequestContext ctx, String policyFormCd);
}
