/*
 * Customer subtype for businesses, stored in the shared customer table and told apart by the
 * discriminator constant. Most business facts are read through delegating getters on the embedded
 * BusinessDetails, which getDetails creates on demand, so those getters never fail on a missing
 * details object. Group sponsorship, division association and employee count are nullable fields
 * on the entity itself. The entity type codes live in their own collection table keyed by
 * customer_id and are loaded eagerly with the customer.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.validation.Valid;

/**
 * A business as customer. Stored in the Customer table with customerType NONINDV; the business
 * data lives in the embedded BusinessDetails.
 */
@Entity
@DiscriminatorValue(CustomerAndLeadDtypes.BUSINESS_CUSTOMER)
@CanInvoke
@CanExtend
public class BusinessCustomer extends Customer<BusinessDetails> {

    private static final long serialVersionUID = 1L;

    /**
     * Starts non-null; setDetails may store null, and getDetails then replaces it with an empty
     * instance.
     */
    @Embedded
    @Valid
    private BusinessDetails details = new BusinessDetails();

    /**
     * Wrapper types, so this flag and the two fields below can also be null, not only true, false
     * or a number.
     */
    private Boolean groupSponsorInd;

    private Boolean associateDivisions;

    private Integer numberOfEmployees;

    // The kinds of business entity this business is (codes).
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "BusinessEntityType", joinColumns = @JoinColumn(name = "customer_id"))
    @Column(name = "entityType", length = 20)
    private Set<String> entityType = new LinkedHashSet<String>();

    /**
     * No-argument constructor, as JPA needs for building entities on load.
     */
    public BusinessCustomer() {
    }

    public BusinessCustomer(String customerNumber) {
        super(customerNumber);
    }

    @Override
    public BusinessDetails getDetails() {
        // Also covers a load where every embedded details column is null, which leaves the field
        // null.
        if (details == null) {
            details = new BusinessDetails();
        }
        return details;
    }

    @Override
    public void setDetails(BusinessDetails details) {
        this.details = details;
    }

    /**
     * The legal name of the business.
     */
    @Override
    public String getDisplayValue() {
        // Null when no legal name is stored.
        return getLegalName();
    }

    public String getLegalName() {
        return getDetails().getLegalName();
    }

    public String getDbaName() {
        return getDetails().getDbaName();
    }

    public String getBusinessType() {
        return getDetails().getBusinessType();
    }

    public String getLegalId() {
        return getDetails().getLegalId();
    }

    public Date getDateStarted() {
        return getDetails().getDateStarted();
    }

    public Integer getNumberOfContinuous() {
        return getDetails().getNumberOfContinuous();
    }

    public String getSicCode() {
        return getDetails().getSicCode();
    }

    public String getNaicsCode() {
        return getDetails().getNaicsCode();
    }

    public Boolean getGroupSponsorInd() {
        return groupSponsorInd;
    }

    public void setGroupSponsorInd(Boolean groupSponsorInd) {
        this.groupSponsorInd = groupSponsorInd;
    }

    public Boolean getAssociateDivisions() {
        return associateDivisions;
    }

    public void setAssociateDivisions(Boolean associateDivisions) {
        this.associateDivisions = associateDivisions;
    }

    public Integer getNumberOfEmployees() {
        return numberOfEmployees;
    }

    public void setNumberOfEmployees(Integer numberOfEmployees) {
        this.numberOfEmployees = numberOfEmployees;
    }

    public Set<String> getEntityType() {
        // Returns the set itself, not a copy, so changes made through it are persisted with the
        // customer.
        return entityType;
    }

    public void setEntityType(Set<String> entityType) {
        this.entityType = entityType;
    }
}
