/*
 * A JPA entity extending QuoteActivity that records a quote deletion, keeping the policy
 * transaction type as plain text and the effective date of that transaction.
 */
package com.belvodex.ipb.policy.activity;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Date;

import javax.persistence.Entity;

@Entity
@Internal
public class QuoteDeleteTransactionActivity extends QuoteActivity {

	private static final long serialVersionUID = 5494514084001354689L;

	/**
	 * Held as a free String rather than an enum, so any value is accepted and persisted without
	 * checking.
	 */
	private String policyTransactionType;
	private Date effectiveDate;

	public String getPolicyTransactionType() {
		return policyTransactionType;
	}

	public void setPolicyTransactionType(String policyTransactionType) {
		this.policyTransactionType = policyTransactionType;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}


	public Date getEffectiveDate() {
		return effectiveDate;
	}

}
