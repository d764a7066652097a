/*
 * Stores a coverage code with an optional package code, and turns the pair into one string joined
 * by a double underscore and back again. Equality and hashing use only these two codes.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity
@Table(name = "BillingGroup_Coverages")
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class BillingGroupCoverage extends BaseEntity implements Observable {
	/**
	 * toString puts this between the codes and createFromString splits on it, so a code that
	 * contains it does not round-trip.
	 */
	public static final String SEPARATOR = "__";

	@Column(nullable = false, length = 20)
	private String coverageCd;

	@Column(length = 50)
	private String packageCd;

	public BillingGroupCoverage() {
	}

	public BillingGroupCoverage(String coverageCd, String packageCd) {
		this.coverageCd = coverageCd;
		this.packageCd = packageCd;
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		this.coverageCd = coverageCd;
	}

	public String getPackageCd() {
		return packageCd;
	}

	public void setPackageCd(String packageCd) {
		this.packageCd = packageCd;
	}

	/**
	 * Two instances are equal when both codes match, and nothing inherited from BaseEntity is
	 * compared; the getClass check keeps a subclass instance unequal to a base instance.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		BillingGroupCoverage billingGroup = (BillingGroupCoverage) object;
		return new EqualsBuilder().append(getCoverageCd(), billingGroup.getCoverageCd())
				.append(getPackageCd(), billingGroup.getPackageCd())
				.isEquals();
	}

	@Override
	public int hashCode() {
		// Built from the same two codes as equals, so equal objects get equal hashes.
		return new HashCodeBuilder().append(getCoverageCd()).append(getPackageCd()).toHashCode();
	}

	@Override
	public String toString() {
		// Codes CV1 and PKG give CV1__PKG, and a null package gives just CV1.
		return coverageCd + (packageCd != null ? SEPARATOR + packageCd : "");
	}

	public static BillingGroupCoverage createFromString(String str) {
		if (StringUtils.isNotBlank(str)) {
			// split drops trailing empty parts, so CV1__ yields only CV1.
			String[] splittedStr = str.split(SEPARATOR);
			// Any count of parts other than two, as in A__B__C, leaves the package null.
			return new BillingGroupCoverage(splittedStr[0], splittedStr.length == 2 ? splittedStr[1] : null);
		} else {
			// Blank or null input still returns an instance, with both codes null.
			return new BillingGroupCoverage(null, null);
		}
	}

}
