/*
 * Declares the removal side of sponsor-participant relationships: deleting or revoking a sponsor's
 * relationship, removing a single association, and checking whether a sponsor still has assigned
 * participants.
 */
package com.belvodex.ipb.crm.services.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.groupbenefits.GroupRelationshipType;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetails;

import java.util.List;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface ParticipationRelationshipManager {

    void deleteSponsorRelationship(@Nonnull BusinessCustomer sponsor, boolean deleteParticipants);

    void revokeSponsorRelationship(@Nonnull BusinessCustomer group, boolean unlockParticipants);

    void deleteSponsorParticipantAssociation(@Nonnull ParticipationDetails participationDetails);

    boolean hasAssignedParticipants(@Nonnull BusinessCustomer sponsor);

    /**
     * Extends the two-argument overload with a list of participant numbers assigned to other
     * groups and the relationship type to act on.
     */
    void deleteSponsorRelationship(@Nonnull BusinessCustomer sponsor, boolean deleteParticipants, List<String> participantsAssignedToOtherGroups,
                                          GroupRelationshipType relationshipType);
}
