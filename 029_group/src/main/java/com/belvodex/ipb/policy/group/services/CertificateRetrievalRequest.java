/*
 * Holds customer numbers and a sponsor number for a certificate lookup, in final fields.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

import org.springframework.util.Assert;

@CanInvoke
public class CertificateRetrievalRequest {

    private final Collection<String> customerNumbers;
    private final String sponsorNumber;


    public CertificateRetrievalRequest(Collection<String> customerNumbers, String sponsorNumber) {
        // Spring's Assert.notEmpty throws IllegalArgumentException for a null or empty collection,
        // so every instance holds at least one customer number. The sponsorNumber is not checked
        // and may be null.
        Assert.notEmpty(customerNumbers, "customerNumbers in retrieval request cannot be empty or null");
        this.customerNumbers = customerNumbers;
        this.sponsorNumber = sponsorNumber;
    }

    public Collection<String> getCustomerNumbers() {
        return customerNumbers;
    }

    public String getSponsorNumber() {
        return sponsorNumber;
    }


}
