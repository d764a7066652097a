/*
 * A JPA entity extending QuoteActivity that stores a waived fee amount and the transaction type it
 * applies to, and also offers the amount as display text through MoneyConverter.
 */
package com.belvodex.ipb.policy.activity;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.converters.MoneyConverter;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.Getter;

@Entity
@Internal
public class QuoteFeeWaivedActivity extends QuoteActivity {

	private static final long serialVersionUID = 1L;

	@Getter
	private BigDecimal waiveAmount;

	public void setWaiveAmount(BigDecimal waiveAmount) {
		this.waiveAmount = waiveAmount;
	}

	public String getWaiveAmountFormatted() {
		return MoneyConverter.format(waiveAmount);
	}

	/**
	 * Persisted by constant name, so renaming a PolicyTransactionType constant leaves existing
	 * rows that hold the old name unreadable.
	 */
	@Getter
	@Enumerated(EnumType.STRING)
	private PolicyTransactionType txType;

	public void setTxType(PolicyTransactionType txType) {
		this.txType = txType;
	}

}
