package com.belvodex.ipb.policy.group.domain.services.validation;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.group.domain.BillingGroup;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanExtend
@CanInvoke
public interface PolicyBillingGroupValidationService {

	boolean isCoverageAndParticipantGroupAssignmentValid(MasterPolicy policy);

	/**
	 * Deprecated overload; the overload taking a ComponentInfo is the form not marked deprecated.
	 */
	@Deprecated
	boolean isBillingGroupUnique(MasterPolicy policy, BillingGroup billingGroup);

	/**
	 * Checks uniqueness for a billing group given as an active component, not as a BillingGroup.
	 */
	boolean isBillingGroupUnique(MasterPolicy policy, ComponentInfo activeBillingGroupComponent);

	/**
	 * Checks if in the {@code policy} no existing Active billing group has the same name. Can be used when trying to create new Active Billing group 
	 */
	boolean isBillingGroupNameUnique(MasterPolicy policy, String testedName);
}
