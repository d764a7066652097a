/*
 * Flow activity entity that adds seven business references: customer account, customer, quote,
 * policy, billing account and claim numbers, plus a comment. It also inherits everything
 * FlowActivity maps.
 */
package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.bam.swf.FlowActivity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class IpbActivity extends FlowActivity {

    private String customerAccountNumber;
    private String customerNumber;
    private String quoteNumber;
    private String policyNumber;
    private String billingAccountNumber;
    private String claimNumber;
    /**
     * Free text under the same default length as the other fields, and nothing in this class
     * truncates it.
     */
    private String commentText;

    public String getCustomerAccountNumber() {
        return customerAccountNumber;
    }

    public void setCustomerAccountNumber(String customerAccountNumber) {
        this.customerAccountNumber = customerAccountNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getQuoteNumber() {
        return quoteNumber;
    }

    public void setQuoteNumber(String quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public void setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
