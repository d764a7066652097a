/*
 * Bundles an individual customer's gender code, birth date and marital status code with the
 * CustomerIndividual they belong to, as a serializable value with a getter and setter for each.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.CustomerIndividual;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds summary data of an individual customer.
 * 
 */
@CanExtend
@CanInvoke
public class CustomerSummaryInfo implements Serializable {

    private static final long serialVersionUID = -5540121347717426209L;

    private String genderCd;
    /**
     * A mutable Date reference; the getter returns the same object, so changes made through it
     * alter this summary.
     */
    private Date birthdate;
    private String maritalStatusCd;
    private CustomerIndividual individual;

    /**
     * Stores each argument as given without checks, so any of them may be null; the order of
     * assignments has no effect because each touches a separate field.
     */
    public CustomerSummaryInfo(String genderCd, Date birthdate,
            String maritalStatusCd, CustomerIndividual individual) {
        this.birthdate = birthdate;
        this.individual = individual;
        this.genderCd = genderCd;
        this.maritalStatusCd = maritalStatusCd;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public CustomerIndividual getIndividual() {
        return individual;
    }

    public void setIndividual(CustomerIndividual individual) {
        this.individual = individual;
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

}
