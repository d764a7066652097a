/*
 * Carries the policy fields shared by the REST views of a group policy: its identifying numbers,
 * product code and version, revision, status codes and key dates. It is a plain bean with no
 * logic, and every value goes in and out unchanged through its getters and setters. Only the
 * revision number is a primitive, so it reads 0 when unset. Every other field, including the
 * current-revision flag, stays null until it is set, so callers must allow for null.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Date;

/**
 * What the REST views of a group policy (a certificate's summary or details) share: the policy's identity, product,
 * status and dates.
 */
@Internal
public class PolicyRestDto {

    private String transactionTypeCd;

    /**
     * A Double, so product versions are carried as decimals and can be null.
     */
    private Double productVersion;

    private String productCode;

    /**
     * Boolean wrapper: null means not given, which differs from FALSE.
     */
    private Boolean currentRevisionInd;

    /**
     * Primitive int, so an unset revision shows as 0 and cannot be told apart from an actual
     * revision 0.
     */
    private int revisionNumber;

    private String customerNumber;

    private String policyNumber;

    /**
     * Policy status and timed policy status are held as two separate codes, and neither is derived
     * from the other here.
     */
    private String policyStatusCd;

    private String timedPolicyStatusCd;

    /**
     * Date fields keep the very object the caller passed, so changing that Date afterwards also
     * changes this view.
     */
    private Date effectiveDate;

    private Date anniversaryDate;

    private Date expirationDate;

    private Date cancellationDate;

    private Date transactionEffectiveDate;

    public String getTransactionTypeCd() {
        return transactionTypeCd;
    }

    public void setTransactionTypeCd(String transactionTypeCd) {
        this.transactionTypeCd = transactionTypeCd;
    }

    public Double getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(Double productVersion) {
        this.productVersion = productVersion;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Boolean getCurrentRevisionInd() {
        return currentRevisionInd;
    }

    public void setCurrentRevisionInd(Boolean currentRevisionInd) {
        this.currentRevisionInd = currentRevisionInd;
    }

    public int getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(int revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPolicyStatusCd() {
        return policyStatusCd;
    }

    public void setPolicyStatusCd(String policyStatusCd) {
        this.policyStatusCd = policyStatusCd;
    }

    public String getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }

    public void setTimedPolicyStatusCd(String timedPolicyStatusCd) {
        this.timedPolicyStatusCd = timedPolicyStatusCd;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(Date anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
        this.transactionEffectiveDate = transactionEffectiveDate;
    }
}
