/*
 * Models a link between an individual participant and a business sponsor as a persistent entity in
 * the Customer_Customer table, with subclasses mapped by the JOINED strategy. It exposes that link
 * through CustomerLink, with the sponsor as the "from" end and the participant as the "to" end. A
 * stored status, set to ACTIVE by the constructor, drives every boolean check.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerLink;
import com.belvodex.ipb.crm.domain.IndividualCustomer;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Filter;

/**
 * When bobFilter is enabled, only rows whose participant has an AssignmentInfo location or a
 * PolicySummary producer code that is in :producerCds, or whose BOB_HIERARCHY parent code is in
 * it, are returned.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "Customer_Customer")
@CanInvoke
@CanExtend
@Filter(name = "bobFilter", condition = "(exists(select a.toLocationId from AssignmentInfo a inner join BOB_HIERARCHY b on b.CODE = a.toLocationId where a.CUSTOMER_ID = ReferringCustomer_Id and (a.toLocationId in (:producerCds) or b.PARENT_CODE in (:producerCds))) or exists(select p.producerCd from PolicySummary p inner join BOB_HIERARCHY bob on bob.CODE = p.producerCd inner join Customer c on c.customerNumber = p.customerNumber where (c.id = ReferringCustomer_Id) and (p.producerCd in (:producerCds) or bob.PARENT_CODE in (:producerCds) )))")
public abstract class ParticipationDetails extends BaseEntity implements CustomerLink, Observable {

	private static final long serialVersionUID = 1L;

	/**
	 * Mapped to ReferringCustomer_Id, the column the filter condition tests, so the filter works
	 * on the participant side.
	 */
	@ManyToOne
	@JoinColumn(name = "ReferringCustomer_Id")
	private IndividualCustomer participant;

	/**
	 * Nullable and eagerly loaded, so getFrom can return null for a link without a sponsor.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ReferredCustomer_Id", nullable = true)
	private BusinessCustomer sponsor;

	@Column(length = 255)
	private String sponsorLegalName;

	/**
	 * Stored by constant name, so renaming a constant leaves older rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	private ParticipationDetailsStatus status;

    /**
     * Only new instances start ACTIVE; rows loaded with a null status still pass isActive.
     */
    public ParticipationDetails() {
        status = ParticipationDetailsStatus.ACTIVE;
    }

    public IndividualCustomer getParticipant() {
		return participant;
	}

    public void setParticipant(IndividualCustomer participant) {
        this.participant = participant;
    }

    public BusinessCustomer getSponsor() {
		return sponsor;
	}

    public void setSponsor(BusinessCustomer sponsor) {
        this.sponsor = sponsor;
    }

    @Override
    public Customer getTo() {
        return getParticipant();
    }

    @Override
    public Customer getFrom() {
        return getSponsor();
    }

    public String getSponsorLegalName() {
        return sponsorLegalName;
    }

    public void setSponsorLegalName(String sponsorLegalName) {
        this.sponsorLegalName = sponsorLegalName;
    }

    public ParticipationDetailsStatus getStatus() {
        return status;
    }

    public void setStatus(ParticipationDetailsStatus status) {
        this.status = status;
    }

    /**
     * Calling equals on the constant makes a null status return false instead of throwing.
     */
    public boolean isSponsorDeleted() {
        return ParticipationDetailsStatus.SPONSOR_DELETED.equals(status);
    }

    public boolean isSponsorRevoked() {
        return ParticipationDetailsStatus.SPONSOR_REVOKED.equals(status);
    }

    public boolean isRemovedFromGroup() {
        return ParticipationDetailsStatus.REMOVED_FROM_GROUP.equals(status);
    }

    // A missing status counts as active
    public boolean isActive() {
        // For example, SPONSOR_REVOKED returns false, while null or ACTIVE falls through to true.
        if (status != null && !ParticipationDetailsStatus.ACTIVE.equals(status)) {
            return false;
        }
        return true;
    }

}
