/*
 * Serializable description of one bulk BOR transfer that PolicyBORTransferSubmitService takes and
 * returns. It holds the transfer number, reason, effective date, source and target producer and
 * subproducer codes, free-form type, status and effectiveUpon strings, three policy counters, and
 * criteria choosing which policies to move. The criteria combine tri-state Boolean include flags
 * for policy and quote states with explicit policy numbers, an effective date range, product, LOB,
 * country and state lists, and Money premium caps. Only the counters have defaults (0L); every
 * other field is null until set, and nothing here validates or cross-checks the values.
 */
package com.belvodex.ipb.policy.integration.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

@CanInvoke
@CanExtend
public class BulkBORTransferDto implements Serializable {

    /**
     * No value is generated here; it stays null until setTransferNumber is called.
     */
    private String transferNumber;
    private String reasonCode;
    /**
     * Free-text reason kept next to reasonCode; nothing here ties the two together.
     */
    private String otherReason;
    private Date effectiveDate;
    private String sourceProducerCd;
    private String sourceSubproducerCd;
    /**
     * Boolean wrapper, so null (not given) is distinct from false.
     */
    private Boolean impactsCommission;
    private String targetProducerCd;
    private String targetSubproducerCd;
    /**
     * type, status and effectiveUpon are plain strings with no allowed values checked here.
     */
    private String type;
    private String status;
    private String effectiveUpon;
    /**
     * The three counters start at 0L so a new transfer reports zero instead of null; their setters
     * can still store null.
     */
    private Long totalPolicyCount = 0L;
    private Long processedPolicyCount = 0L;
    private Long failedPolicyCount = 0L;
    /**
     * No default and no limit enforced here; nothing compares it with totalPolicyCount.
     */
    private Long maxNoOfPolicies;

    //Policy selection criteria
    private Boolean includeActive;
    /**
     * Each include flag is a Boolean wrapper left null until set, so unset, true and false are
     * three different states.
     */
    private Boolean includePolicyPending;
    private Boolean includePendingCompletion;
    private Boolean includeCancelPendingPolicies;
    private Boolean includeCancellationNotice;
    private Boolean includeCancelled;
    private Boolean includeExpired;
    private Boolean includeNewBusinessQuotes;
    private Boolean includeEndorsementQuotes;
    private Boolean includeRenewalQuotes;
    private Boolean includeDataGather;
    private Boolean includeRated;
    private Boolean includeProposed;
    private Boolean includeBound;
    private Boolean includeCompanyDeclined;
    private Boolean includeCustomerDeclined;
    private Boolean includeQuoteSuspended;
    private Boolean includeQuoteExpired;

    /**
     * A Set, so a policy number listed twice is kept once; the setter stores the caller's set
     * without copying.
     */
    private Set<String> policyNumbersToImport;
    /**
     * policyEffectiveFrom and policyEffectiveTo are independent; nothing checks that from is not
     * after to, or that either is set.
     */
    private Date policyEffectiveFrom;
    private Date policyEffectiveTo;
    private List<String> products;
    /**
     * Two separate Money values; no relation between them is enforced here.
     */
    private Money maxPremiumPerPolicy;
    private Money totalMaxPremium;
    /**
     * The LOB, country and state lists, like products, are stored and returned as the same list
     * instances, not copies.
     */
    private List<String> LOBs;
    private List<String> countries;
    private List<String> states;

    public String getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        // Stores the Date reference itself; changing that Date object afterwards changes this
        // transfer's effective date.
        this.effectiveDate = effectiveDate;
    }

    public String getSourceProducerCd() {
        return sourceProducerCd;
    }

    public void setSourceProducerCd(String sourceProducerCd) {
        this.sourceProducerCd = sourceProducerCd;
    }

    public String getSourceSubproducerCd() {
        return sourceSubproducerCd;
    }

    public void setSourceSubproducerCd(String sourceSubproducerCd) {
        this.sourceSubproducerCd = sourceSubproducerCd;
    }

    public Boolean getImpactsCommission() {
        return impactsCommission;
    }

    public void setImpactsCommission(Boolean impactsCommission) {
        this.impactsCommission = impactsCommission;
    }

    public String getTargetProducerCd() {
        return targetProducerCd;
    }

    public void setTargetProducerCd(String targetProducerCd) {
        this.targetProducerCd = targetProducerCd;
    }

    public String getTargetSubproducerCd() {
        return targetSubproducerCd;
    }

    public void setTargetSubproducerCd(String targetSubproducerCd) {
        this.targetSubproducerCd = targetSubproducerCd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Status is a free string; this class never changes it except through setStatus.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEffectiveUpon() {
        return effectiveUpon;
    }

    public void setEffectiveUpon(String effectiveUpon) {
        this.effectiveUpon = effectiveUpon;
    }

    public Long getTotalPolicyCount() {
        return totalPolicyCount;
    }

    /**
     * Accepts null, which replaces the 0L default and makes callers that unbox the result throw
     * NullPointerException.
     */
    public void setTotalPolicyCount(Long totalPolicyCount) {
        this.totalPolicyCount = totalPolicyCount;
    }

    public Long getProcessedPolicyCount() {
        return processedPolicyCount;
    }

    /**
     * The counters are independent: nothing keeps the processed or failed counts at or below
     * totalPolicyCount.
     */
    public void setProcessedPolicyCount(Long processedPolicyCount) {
        this.processedPolicyCount = processedPolicyCount;
    }

    public Long getFailedPolicyCount() {
        return failedPolicyCount;
    }

    /**
     * failedPolicyCount is only set through this setter; it is not derived from the other
     * counters.
     */
    public void setFailedPolicyCount(Long failedPolicyCount) {
        this.failedPolicyCount = failedPolicyCount;
    }

    public Long getMaxNoOfPolicies() {
        return maxNoOfPolicies;
    }

    public void setMaxNoOfPolicies(Long maxNoOfPolicies) {
        this.maxNoOfPolicies = maxNoOfPolicies;
    }

    /**
     * Returns the wrapper as stored, so a caller writing if (dto.getIncludeActive()) gets a
     * NullPointerException while the flag is unset; the same holds for every include getter.
     */
    public Boolean getIncludeActive() {
        return includeActive;
    }

    public void setIncludeActive(Boolean includeActive) {
        this.includeActive = includeActive;
    }

    public Boolean getIncludePolicyPending() {
        return includePolicyPending;
    }

    public void setIncludePolicyPending(Boolean includePolicyPending) {
        this.includePolicyPending = includePolicyPending;
    }

    public Boolean getIncludePendingCompletion() {
        return includePendingCompletion;
    }

    public void setIncludePendingCompletion(Boolean includePendingCompletion) {
        this.includePendingCompletion = includePendingCompletion;
    }

    public Boolean getIncludeCancelPendingPolicies() {
        return includeCancelPendingPolicies;
    }

    public void setIncludeCancelPendingPolicies(Boolean includeCancelPendingPolicies) {
        this.includeCancelPendingPolicies = includeCancelPendingPolicies;
    }

    public Boolean getIncludeCancellationNotice() {
        return includeCancellationNotice;
    }

    public void setIncludeCancellationNotice(Boolean includeCancellationNotice) {
        this.includeCancellationNotice = includeCancellationNotice;
    }

    public Boolean getIncludeCancelled() {
        return includeCancelled;
    }

    public void setIncludeCancelled(Boolean includeCancelled) {
        this.includeCancelled = includeCancelled;
    }

    public Boolean getIncludeExpired() {
        return includeExpired;
    }

    public void setIncludeExpired(Boolean includeExpired) {
        this.includeExpired = includeExpired;
    }

    public Boolean getIncludeNewBusinessQuotes() {
        return includeNewBusinessQuotes;
    }

    public void setIncludeNewBusinessQuotes(Boolean includeNewBusinessQuotes) {
        this.includeNewBusinessQuotes = includeNewBusinessQuotes;
    }

    public Boolean getIncludeEndorsementQuotes() {
        return includeEndorsementQuotes;
    }

    public void setIncludeEndorsementQuotes(Boolean includeEndorsementQuotes) {
        this.includeEndorsementQuotes = includeEndorsementQuotes;
    }

    public Boolean getIncludeRenewalQuotes() {
        return includeRenewalQuotes;
    }

    public void setIncludeRenewalQuotes(Boolean includeRenewalQuotes) {
        this.includeRenewalQuotes = includeRenewalQuotes;
    }

    public Boolean getIncludeDataGather() {
        return includeDataGather;
    }

    public void setIncludeDataGather(Boolean includeDataGather) {
        this.includeDataGather = includeDataGather;
    }

    public Boolean getIncludeRated() {
        return includeRated;
    }

    public void setIncludeRated(Boolean includeRated) {
        this.includeRated = includeRated;
    }

    public Boolean getIncludeProposed() {
        return includeProposed;
    }

    public void setIncludeProposed(Boolean includeProposed) {
        this.includeProposed = includeProposed;
    }

    public Boolean getIncludeBound() {
        return includeBound;
    }

    public void setIncludeBound(Boolean includeBound) {
        this.includeBound = includeBound;
    }

    public Boolean getIncludeCompanyDeclined() {
        return includeCompanyDeclined;
    }

    public void setIncludeCompanyDeclined(Boolean includeCompanyDeclined) {
        this.includeCompanyDeclined = includeCompanyDeclined;
    }

    public Boolean getIncludeCustomerDeclined() {
        return includeCustomerDeclined;
    }

    public void setIncludeCustomerDeclined(Boolean includeCustomerDeclined) {
        this.includeCustomerDeclined = includeCustomerDeclined;
    }

    public Boolean getIncludeQuoteSuspended() {
        return includeQuoteSuspended;
    }

    public void setIncludeQuoteSuspended(Boolean includeQuoteSuspended) {
        this.includeQuoteSuspended = includeQuoteSuspended;
    }

    public Boolean getIncludeQuoteExpired() {
        return includeQuoteExpired;
    }

    public void setIncludeQuoteExpired(Boolean includeQuoteExpired) {
        this.includeQuoteExpired = includeQuoteExpired;
    }

    /**
     * Returns the stored set itself, so adding to it changes this transfer's selection.
     */
    public Set<String> getPolicyNumbersToImport() {
        return policyNumbersToImport;
    }

    /**
     * The parameter is named policyNumbersToInclude but is stored as policyNumbersToImport, which
     * getPolicyNumbersToImport returns.
     */
    public void setPolicyNumbersToImport(Set<String> policyNumbersToInclude) {
        this.policyNumbersToImport = policyNumbersToInclude;
    }

    public Date getPolicyEffectiveFrom() {
        return policyEffectiveFrom;
    }

    public void setPolicyEffectiveFrom(Date policyEffectiveFrom) {
        this.policyEffectiveFrom = policyEffectiveFrom;
    }

    public Date getPolicyEffectiveTo() {
        return policyEffectiveTo;
    }

    /**
     * Accepts any date, including one before policyEffectiveFrom.
     */
    public void setPolicyEffectiveTo(Date policyEffectiveTo) {
        this.policyEffectiveTo = policyEffectiveTo;
    }

    public List<String> getProducts() {
        return products;
    }

    /**
     * Stores the given list reference; a null list stays null rather than becoming empty.
     */
    public void setProducts(List<String> products) {
        this.products = products;
    }

    public Money getMaxPremiumPerPolicy() {
        return maxPremiumPerPolicy;
    }

    public void setMaxPremiumPerPolicy(Money maxPremiumPerPolicy) {
        this.maxPremiumPerPolicy = maxPremiumPerPolicy;
    }

    public Money getTotalMaxPremium() {
        return totalMaxPremium;
    }

    /**
     * Replaces the stored Money reference; it is not compared with maxPremiumPerPolicy.
     */
    public void setTotalMaxPremium(Money totalMaxPremium) {
        this.totalMaxPremium = totalMaxPremium;
    }

    public List<String> getLOBs() {
        return LOBs;
    }

    /**
     * Stores the list as given; duplicate and null entries are kept.
     */
    public void setLOBs(List<String> LOBs) {
        this.LOBs = LOBs;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public List<String> getStates() {
        return states;
    }

    /**
     * Like the other list setters, keeps the caller's list, so later edits to it show through
     * getStates.
     */
    public void setStates(List<String> states) {
        this.states = states;
    }
}
