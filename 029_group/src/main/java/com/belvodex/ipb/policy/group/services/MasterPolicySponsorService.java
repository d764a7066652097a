/*
 * Declares a single operation that fills an InsuredPrincipalEntity using a MasterPolicy.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.InsuredPrincipalEntity;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface MasterPolicySponsorService {
    /**
     * Returns void, so callers see its effect through the passed objects rather than through a
     * return value.
     */
    void fillInsuredWithSponsorInfo(InsuredPrincipalEntity insured, MasterPolicy masterPolicy);
}
