package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.caseprofile.domain.CaseProfile;
import com.belvodex.ipb.policy.group.caseprofile.fileintake.staging.domain.CensusFileRecord;
import com.belvodex.ipb.policy.group.domain.ClassificationGroupCoverageRelationship;

import javax.validation.constraints.NotNull;

@Internal
public interface CensusFileRecordEligibilityService {

    /**
     * Retrieves the eligible sub group for the coverage
     *
     * @param cencusFileRecord              censusFileRecord
     * @param coverageRelationship          coverageRelationship
     * @param receivedRatedCaseProfile      received rated case profile
     * @param eligibleRateClassificationGroup eligible classification group
     */
    String determineEligibleClassificationSubGroup(@NotNull CensusFileRecord cencusFileRecord,
                                                   @NotNull ClassificationGroupCoverageRelationship coverageRelationship,
                                                   @NotNull CaseProfile receivedRatedCaseProfile,
                                                   String eligibleRateClassificationGroup);

}
