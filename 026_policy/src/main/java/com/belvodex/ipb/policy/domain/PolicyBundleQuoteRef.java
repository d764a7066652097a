/*
 * Persistent entity recording a quote number and the calendar date it was added to a bundle.
 * Equality depends only on the quote number, so two references to the same quote match whatever
 * their dates or database identity.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.StringUtils;

/**
 * Property change support (listeners, change events fired from setters) is
 * woven in by PropertySupportAspect for all Observable implementations.
 */
@Entity
@DiscriminatorColumn(length = 64)
@CanExtend
@CanInvoke
public class PolicyBundleQuoteRef extends BaseEntity implements Observable {

	private static final long serialVersionUID = -7320986677368327541L;

	/**
	 * Required, at most 20 characters, and the only field that equals and hashCode read.
	 */
	@Column(nullable = false, length = 20)
	private String quoteNumber;

	/**
	 * Stored as a date without time of day.
	 */
	@Column(nullable = false)
	@Temporal(TemporalType.DATE)
	private Date addedToBundleDate;

	/**
	 * No-argument constructor needed by JPA to create instances.
	 */
	public PolicyBundleQuoteRef() {
	}

	public PolicyBundleQuoteRef(String quoteNumber, Date addedToBundleDate) {
		this.quoteNumber = quoteNumber;
		this.addedToBundleDate = addedToBundleDate;
	}

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public void setQuoteNumber(String quoteNumber) {
		this.quoteNumber = quoteNumber;
	}

	public Date getAddedToBundleDate() {
		return addedToBundleDate;
	}

	public void setAddedToBundleDate(Date addedToBundleDate) {
		this.addedToBundleDate = addedToBundleDate;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PolicyBundleQuoteRef) {
			PolicyBundleQuoteRef compareTo = (PolicyBundleQuoteRef) obj;
			// A blank quote number never equals anything, not even this same instance.
			if (StringUtils.isBlank(quoteNumber)) {
				return false;
			}
			// A null number on the other object gives false, since String.equals rejects null.
			return quoteNumber.equals(compareTo.getQuoteNumber());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int multiplier = 37;
		int result = 1;

		// Blank numbers all hash to 1; otherwise the result is 37 plus the string's hash.
		if (StringUtils.isNotBlank(quoteNumber)) {
			result = multiplier * result + quoteNumber.hashCode();
		}

		return result;
	}

}
