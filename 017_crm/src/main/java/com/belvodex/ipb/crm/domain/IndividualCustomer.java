/*
 * Customer subtype for persons, stored with the discriminator value from
 * CustomerAndLeadDtypes.INDIVIDUAL_CUSTOMER, with its IndividualDetails embedded in the customer
 * row. The getters for birth date, gender, marital status and tax id delegate to the details, and
 * getDetails recreates the details when the field is null, so these getters never meet a null
 * details. The display value is built from the first individual's name in the details. The class
 * also holds participation records mapped by their participant field, with helpers that filter
 * them by activity or by class.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.validation.Valid;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * A person as customer. Stored in the Customer table with customerType INDV.
 */
@Entity
@DiscriminatorValue(CustomerAndLeadDtypes.INDIVIDUAL_CUSTOMER)
@CanInvoke
@CanExtend
public class IndividualCustomer extends Customer<IndividualDetails> {

    private static final long serialVersionUID = 1L;

    @Embedded
    @Valid
    private IndividualDetails details = new IndividualDetails();

    // The participation rows own the link through their participant column.
    @OneToMany(mappedBy = "participant", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    private List<ParticipationDetails> participationDetails = new ArrayList<ParticipationDetails>();

    /**
     * Both flags are boxed and stay null until set.
     */
    private Boolean associateBusinessEntity;

    private Boolean associateEmployment;

    public IndividualCustomer() {
    }

    /**
     * Passes the customer number to the Customer constructor.
     */
    public IndividualCustomer(String customerNumber) {
        super(customerNumber);
    }

    @Override
    public IndividualDetails getDetails() {
        // Covers setDetails(null) and a load where Hibernate leaves an embedded component null
        // because all its columns are null.
        if (details == null) {
            details = new IndividualDetails();
        }
        return details;
    }

    @Override
    public void setDetails(IndividualDetails details) {
        this.details = details;
    }

    /**
     * First and last name of the first individual, separated by a space.
     */
    @Override
    public String getDisplayValue() {
        // getFirstNameInfo adds an empty individual when the list is empty, so computing a display
        // value can add an element to the details' list.
        NameInfo name = getDetails().getFirstNameInfo();
        StringBuilder sb = new StringBuilder();
        if (name.getFirstName() != null) {
            sb.append(name.getFirstName());
        }
        if (name.getLastName() != null) {
            // A space is added only when a first name came before it: "Ann" and "Lee" give "Ann
            // Lee", a last name "Lee" alone gives "Lee", and both null give "".
            sb.append(sb.length() > 0 ? " " : "").append(name.getLastName());
        }
        return sb.toString();
    }

    public Date getBirthDate() {
        return getDetails().getBirthDate();
    }

    public String getGenderCd() {
        return getDetails().getGenderCd();
    }

    public String getMaritalStatusCd() {
        return getDetails().getMaritalStatusCd();
    }

    public String getTaxId() {
        return getDetails().getTaxId();
    }

    /**
     * Returns the live list. Cascade ALL has no orphan removal here, so removing an element does
     * not delete its row.
     */
    public List<ParticipationDetails> getParticipationDetails() {
        return participationDetails;
    }

    public void setParticipationDetails(List<ParticipationDetails> participationDetails) {
        this.participationDetails = participationDetails;
    }

    /**
     * The participations that are still active (see ParticipationDetails.isActive).
     */
    public List<ParticipationDetails> getActiveParticipationDetails() {
        // Builds a new list on each call, so changing the result does not change the stored
        // participations.
        List<ParticipationDetails> active = new ArrayList<ParticipationDetails>();
        for (ParticipationDetails participation : participationDetails) {
            if (participation.isActive()) {
                active.add(participation);
            }
        }
        return active;
    }

    /**
     * The participations of the given kind, such as EmploymentDetails.
     */
    public <P extends ParticipationDetails> List<P> getParticipantDetailsOfType(Class<P> type) {
        List<P> result = new ArrayList<P>();
        for (ParticipationDetails participation : participationDetails) {
            // isInstance also matches subclasses and is false for null, so null elements are
            // skipped; passing ParticipationDetails.class returns every non-null element.
            if (type.isInstance(participation)) {
                result.add(type.cast(participation));
            }
        }
        return result;
    }

    public Boolean getAssociateBusinessEntity() {
        return associateBusinessEntity;
    }

    public void setAssociateBusinessEntity(Boolean associateBusinessEntity) {
        this.associateBusinessEntity = associateBusinessEntity;
    }

    public Boolean getAssociateEmployment() {
        return associateEmployment;
    }

    public void setAssociateEmployment(Boolean associateEmployment) {
        this.associateEmployment = associateEmployment;
    }
}
