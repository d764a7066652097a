/*
 * Carries the filter values for a bulk policy search as a mutable bean. Callers set only the
 * criteria they need and leave the rest null, and the component that runs the search reads them
 * back through the getters. Date bounds come through three separate nested interfaces, each
 * exposing a lower and an upper endpoint, so callers supply their own implementations. The only
 * getter with logic is getQuoteType, which falls back to QUOTE when no quote type was set.
 */
package com.belvodex.ipb.policy.api.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;
import java.util.List;

@CanInvoke
public class BulkPolicySearchCriteria {
	private String customerNumber;
	private List<String> policyNumbers;
	private String premiumCd;
	private String lob;
	private String productCd;
	private Range range;
    private QuoteType quoteType;
    private String transactionTypeCd;
    private String policyStatusCd;
    /**
     * These list fields sit beside the single-value transactionTypeCd and policyStatusCd; the
     * class keeps both forms independently and never merges or checks one against the other.
     */
    private List<String> transactionTypeCds;
    private List<String> policyStatusCds;
    /**
     * Boxed so that null, meaning not set, stays distinct from false.
     */
    private Boolean expired;
    private ExpirationDateRange expirationDateRange;
    private EffectiveDateRange effectiveDateRange;
    private List<String> timedPolicyStatusCds;
	 
    @CanInvoke
    public interface Range {	
		public Date getLowerEndpoint();

		public Date getUpperEndpoint();
	}
  
    @CanInvoke
    public enum QuoteType {
        QUOTE, PENDING_ENDORSEMENT, PENDING_RENEWAL
    }
	
    @CanInvoke
    public interface ExpirationDateRange {
        public Date getLowerEndpoint();

        public Date getUpperEndpoint();
    }
    
    @CanInvoke
    public interface EffectiveDateRange {
        public Date getLowerEndpoint();

        public Date getUpperEndpoint();
    }	
    
    public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getPremiumCd() {
		return premiumCd;
	}

	public void setPremiumCd(String premiumCd) {
		this.premiumCd = premiumCd;
	}

	/**
	 * A null quote type is replaced with QUOTE and stored in the field, so after the first call
	 * the object itself holds QUOTE and any later read or serializer sees it set; passing null to
	 * setQuoteType brings the default back on the next read.
	 */
	public QuoteType getQuoteType() {
		if (quoteType == null) {
			quoteType = QuoteType.QUOTE;
		}
		
		return this.quoteType;
	}

	public void setQuoteType(QuoteType quoteType) {
		this.quoteType = quoteType;
	}

	public String getLob() {
		return lob;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public String getTransactionTypeCd() {
		return transactionTypeCd;
	}

	public void setTransactionTypeCd(String transactionTypeCd) {
		this.transactionTypeCd = transactionTypeCd;
	}

	public String getPolicyStatusCd() {
		return policyStatusCd;
	}

	public void setPolicyStatusCd(String policyStatusCd) {
		this.policyStatusCd = policyStatusCd;
	}

    public Boolean getExpired() {
		return expired;
	}

	public void setExpired(Boolean expired) {
		this.expired = expired;
	}

	public ExpirationDateRange getExpirationDateRange() {
		return expirationDateRange;
	}

	public void setExpirationDateRange(ExpirationDateRange expirationDateRange) {
		this.expirationDateRange = expirationDateRange;
	}

	public EffectiveDateRange getEffectiveDateRange() {
		return effectiveDateRange;
	}

	public void setEffectiveDateRange(EffectiveDateRange effectiveDateRange) {
		this.effectiveDateRange = effectiveDateRange;
	}

	public List<String> getTransactionTypeCds() {
		return transactionTypeCds;
	}

	public void setTransactionTypeCds(List<String> transactionTypeCds) {
		this.transactionTypeCds = transactionTypeCds;
	}

	public List<String> getPolicyStatusCds() {
		return policyStatusCds;
	}

	public void setPolicyStatusCds(List<String> policyStatusCds) {
		this.policyStatusCds = policyStatusCds;
	}

	public Range getRange() {
		return range;
	}

	public void setRange(Range range) {
		this.range = range;
	}

	public List<String> getPolicyNumbers() {
		return policyNumbers;
	}

	public void setPolicyNumbers(List<String> policyNumbers) {
		this.policyNumbers = policyNumbers;
	}
	
    public List<String> getTimedPolicyStatusCds() {
		return timedPolicyStatusCds;
	}

	public void setTimedPolicyStatusCds(List<String> timedPolicyStatusCds) {
		this.timedPolicyStatusCds = timedPolicyStatusCds;
	}
}
