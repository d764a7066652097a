/*
 * Embeddable person details on top of Details: an ordered list of CustomerIndividual rows plus
 * birth date, gender, marital status and tax id. The list is owned through cascade ALL with orphan
 * removal, and the CUSTOMER_ID foreign key is kept in the individual table. It is loaded eagerly
 * with a separate select and ordered by id, so after a load index 0 is the individual with the
 * lowest id. getFirstNameInfo, which IndividualCustomer uses for its display name, guarantees that
 * this first element exists.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.NameInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Details of an individual customer: the person (the first of individuals) and personal data.
 */
@Embeddable
@CanInvoke
@CanExtend
public class IndividualDetails extends Details {

    private static final long serialVersionUID = 1L;

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CUSTOMER_ID")
    @OrderBy("id")
    @Valid
    private List<CustomerIndividual> individuals = new ArrayList<CustomerIndividual>();

    /**
     * DATE type, so any time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date birthDate;

    @Column(length = 20)
    private String genderCd;

    @Column(length = 20)
    private String maritalStatusCd;

    @Column(length = 20)
    private String taxId;

    public List<CustomerIndividual> getIndividuals() {
        return individuals;
    }

    public void setIndividuals(List<CustomerIndividual> individuals) {
        this.individuals = individuals;
    }

    /**
     * The name of the first individual; one is added when there is none yet.
     */
    public NameInfo getFirstNameInfo() {
        // On an empty list this adds an unsaved CustomerIndividual, which the cascade inserts on
        // the next flush of a managed owner, so a read-only caller can still create a row.
        if (individuals.isEmpty()) {
            individuals.add(new CustomerIndividual());
        }
        // Index 0 is the lowest id after a load, or the first element added for a new list.
        return individuals.get(0).getNameInfo();
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getGenderCd() {
        return genderCd;
    }

    public void setGenderCd(String genderCd) {
        this.genderCd = genderCd;
    }

    public String getMaritalStatusCd() {
        return maritalStatusCd;
    }

    public void setMaritalStatusCd(String maritalStatusCd) {
        this.maritalStatusCd = maritalStatusCd;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
