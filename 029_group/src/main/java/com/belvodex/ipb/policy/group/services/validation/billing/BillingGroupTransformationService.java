package com.belvodex.ipb.policy.group.services.validation.billing;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.policy.group.caseprofile.domain.CaseProfile;
import com.belvodex.ipb.policy.group.domain.BillingGroup;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.services.validation.billinggroup.algorithm.SimpleSpace;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Converts billing groups into SimpleSpace values for billing group validation.
 */
@CanExtend
public interface BillingGroupTransformationService {

	/**
	 * Transform list billing groups to list of SimpleSpaces. Some list may be
	 * empty.
	 *
	 * @param billingGroups          - all case billing groups
	 * @param groupCoverageDefinitions-all master policy plans
	 * @param caseProfile            - current case profile
	 * @return list of space groups
	 */
	@Nonnull
	List<SimpleSpace> transform(@Nonnull List<BillingGroup> billingGroups,
			@Nonnull List<GroupCoverageDefinition> groupCoverageDefinitions, @Nonnull CaseProfile caseProfile);

	/**
	 * Single billing group variant. Its parameter order differs from the list overload, with the
	 * case profile before the plans. The result is never null.
	 */
	@Nonnull
	List<SimpleSpace> transform(@Nonnull BillingGroup billingGroups, @Nonnull CaseProfile caseProfile,
			@Nonnull List<GroupCoverageDefinition> groupCoverageDefinitions);
}
