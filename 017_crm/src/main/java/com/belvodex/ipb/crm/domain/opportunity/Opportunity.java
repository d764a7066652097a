/*
 * Stores an opportunity as a JPA entity that ties together a customer, a status and two owned
 * child lists: the products it covers and the quotes or policies it produced. The child rows carry
 * an OPPORTUNITY_ID foreign key and are saved and deleted with the opportunity. A new instance
 * starts with the status NEW.
 */
package com.belvodex.ipb.crm.domain.opportunity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.Customer;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * A sales opportunity with a customer: the products it is about, its status, and the quotes or
 * policies it led to. The opportunity holds the link to its customer.
 */
@Entity
@CanInvoke
@CanExtend
public class Opportunity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // The number shown to users; unique among opportunities.
    @Column(unique = true)
    private Long opportunityId;

    /**
     * Loaded lazily. The wildcard lets a customer of any type argument be linked.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CUSTOMER_ID")
    private Customer<?> customer;

    /**
     * Stored as the constant's name in a 20-character column. Reordering OpportunityStatus leaves
     * stored rows readable, but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private OpportunityStatus status = OpportunityStatus.NEW;

    /**
     * Cascade ALL saves and deletes products together with the opportunity, and orphanRemoval
     * deletes a product row once it leaves this list. Both lists are eager, and FetchMode.SELECT
     * loads each one with its own query rather than by a join.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "OPPORTUNITY_ID")
    private List<OpportunityProductInfo> productInfos = new ArrayList<OpportunityProductInfo>();

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "OPPORTUNITY_ID")
    private List<OpportunityAssociation> associations = new ArrayList<OpportunityAssociation>();

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Customer<?> getCustomer() {
        return customer;
    }

    public void setCustomer(Customer<?> customer) {
        this.customer = customer;
    }

    public OpportunityStatus getStatus() {
        return status;
    }

    public void setStatus(OpportunityStatus status) {
        this.status = status;
    }

    public List<OpportunityProductInfo> getProductInfos() {
        return productInfos;
    }

    /**
     * Hibernate tracks the collection instance it loaded for orphan removal, so replacing that
     * list with a new one can fail on flush. Clearing the list from getProductInfos() and adding
     * to it keeps that tracking intact; the same holds for setAssociations.
     */
    public void setProductInfos(List<OpportunityProductInfo> productInfos) {
        this.productInfos = productInfos;
    }

    public List<OpportunityAssociation> getAssociations() {
        return associations;
    }

    public void setAssociations(List<OpportunityAssociation> associations) {
        this.associations = associations;
    }
}
