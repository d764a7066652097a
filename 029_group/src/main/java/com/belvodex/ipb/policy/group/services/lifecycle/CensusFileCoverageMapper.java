/*
 * Declares a contract that takes a staged CensusFileCoverage together with its MasterPolicy and
 * CaseProfile, plus one operation on a GroupCoverageDefinition alone. The interface itself sets no
 * order in which these calls must be made.
 */
package com.belvodex.ipb.policy.group.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.policy.group.caseprofile.domain.CaseProfile;
import com.belvodex.ipb.policy.group.caseprofile.fileintake.staging.domain.CensusFileCoverage;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
@CanExtend
public interface CensusFileCoverageMapper {

	/**
	 * This is the only operation here that reports failure through the checked
	 * ValidationException; the other three declare no checked exceptions.
	 */
	void validate(CensusFileCoverage censusCoverage, MasterPolicy masterPolicy, CaseProfile caseProfile)
			throws ValidationException;

	void updateEstimates(CensusFileCoverage censusCoverage, MasterPolicy masterPolicy, CaseProfile caseProfile);

	boolean isApplicableForRatingInfo(CensusFileCoverage coverage, MasterPolicy masterPolicy,
			CaseProfile caseProfile);

	void clearEstimatedInfoFor(GroupCoverageDefinition groupCoverage);

}
