/*
 * Picks, for a primary participant, the eligible classification groups from a given list and the
 * eligible subgroup from a list of subgroups.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.caseprofile.domain.ClassificationGroup;
import com.belvodex.ipb.policy.group.caseprofile.domain.ClassificationSubgroup;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.domain.participant.PrimaryParticipant;

import java.util.List;

@CanInvoke
public interface EligibilityService {

    /**
     * Returns a list, so several groups can be eligible at once.
     */
    List<ClassificationGroup> determineEligibleClassificationGroups(PrimaryParticipant primaryParticipant, List<ClassificationGroup> applicableClassificationGroups);

    /**
     * Takes the whole certificate rather than a participant and list.
     */
    @Deprecated
    boolean isEligibleForAnyClassificationGroups(CertificatePolicy policy);

    /**
     * Returns a single subgroup, unlike the list returned for groups.
     */
    ClassificationSubgroup determineEligibleClassificationSubGroup(PrimaryParticipant participant, List<ClassificationSubgroup> allSubgroups);

}
