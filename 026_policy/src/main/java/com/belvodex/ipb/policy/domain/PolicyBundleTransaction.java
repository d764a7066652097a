/*
 * Persists one JPA entity recording that a quote, identified by its quote number, was added to or
 * removed from the bundle with the given id, together with a transaction timestamp. The class only
 * holds state, which callers fill through the setters.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A quote being added to or removed from a policy bundle.
 * <p/>
 * bundleId and quoteNumber cannot be null.
 */
@Entity
@CanExtend
@CanInvoke
public class PolicyBundleTransaction extends UniqueBaseEntity implements Observable {

	private static final long serialVersionUID = 1L;

	/**
	 * Enforced only as a NOT NULL column constraint; the setter does no check, so a null shows up
	 * when the row is written.
	 */
	@Column(nullable = false)
	private Long bundleId;

	@Column(nullable = false)
	private String quoteNumber;

	/**
	 * Kept as a full date-and-time timestamp, not only the date.
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	private Date txDate;

	/**
	 * Stored as the constant's name, so renaming a constant stops existing rows from mapping to
	 * it.
	 */
	@Enumerated(EnumType.STRING)
	private PolicyBundleTransactionType type;

	public PolicyBundleTransactionType getType() {
		return type;
	}

	public void setType(PolicyBundleTransactionType type) {
		this.type = type;
	}

	public Long getBundleId() {
		return bundleId;
	}

	public void setBundleId(Long bundleId) {
		this.bundleId = bundleId;
	}

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public void setQuoteNumber(String quoteNumber) {
		this.quoteNumber = quoteNumber;
	}

	public Date getTxDate() {
		return txDate;
	}

	public void setTxDate(Date txDate) {
		this.txDate = txDate;
	}

}
