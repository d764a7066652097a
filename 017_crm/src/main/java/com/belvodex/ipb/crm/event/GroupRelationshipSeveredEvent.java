/*
 * Reports that a sponsoring business customer's group relationship of a given type has ended for a
 * set of participant numbers, and whether the related history was deleted. The sponsor is the
 * event source, and the state is set to finished at construction. Every field except the
 * relationship type can be replaced through a setter.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.BusinessCustomer;

import java.util.Collection;
import java.util.List;

@CanInvoke
public class GroupRelationshipSeveredEvent extends BamSpringEvent {

    private static final long serialVersionUID = 1L;

	private BusinessCustomer sponsor;
    /**
     * Held as any Collection and stored without a copy.
     */
    private Collection<String> participantNumbers;
    private boolean isHistoryDeleted;
    private final String groupRelationshipType;

    public GroupRelationshipSeveredEvent(BusinessCustomer sponsor, Collection<String> participantNumbers, String groupRelationshipType,
                                         boolean historyDeleted) {
        super(sponsor);
        this.sponsor = sponsor;
        this.participantNumbers = participantNumbers;
        isHistoryDeleted = historyDeleted;
        this.groupRelationshipType = groupRelationshipType;
		setStateName(ActivityStatus.FINISHED.name());
    }

    public BusinessCustomer getSponsor() {
        return sponsor;
    }

    /**
     * Replaces only the field, so getSource still returns the sponsor given to the constructor.
     */
    public void setSponsor(BusinessCustomer sponsor) {
        this.sponsor = sponsor;
    }

    public Collection<String> getParticipantNumbers() {
        return participantNumbers;
    }

    /**
     * Accepts only a List, even though the constructor and the getter work with any Collection.
     */
    public void setParticipantNumbers(List<String> participantNumbers) {
        this.participantNumbers = participantNumbers;
    }

    public boolean isHistoryDeleted() {
        return isHistoryDeleted;
    }

    public void setHistoryDeleted(boolean historyDeleted) {
        isHistoryDeleted = historyDeleted;
    }

    public String getGroupRelationshipType() {
        return groupRelationshipType;
    }

}
