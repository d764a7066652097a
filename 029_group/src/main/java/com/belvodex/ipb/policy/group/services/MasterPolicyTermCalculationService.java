/*
 * Declares one term-length calculation on a MasterPolicy.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

import javax.validation.constraints.NotNull;

@CanInvoke
public interface MasterPolicyTermCalculationService {

    void calculateTermLength(@NotNull MasterPolicy masterPolicy);
}
