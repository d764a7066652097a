/*
 * Persistent activity record for a change of a product's expiration date: it holds the product
 * code and version with the old and new dates. Besides the raw Date accessors, it offers two
 * formatted getters that turn each date into text with the shared default pattern, for display
 * without separate formatting code.
 */
package com.belvodex.ipb.product.activities;

import com.belvodex.ipb.bam.spring.SpringAppActivity;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Internal
public class ProductExpDateChangedEventActivity extends SpringAppActivity {
	/**
	 * Fixed serial version, so serialized instances stay readable as long as this value is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1973090385683957279L;

	@Column(length = 20)
	private String productCd;

	private double productVersion;

	/**
	 * Mapped as a DATE, so only the calendar day is stored and any time of day on the set value is
	 * dropped on save.
	 */
	@Temporal(TemporalType.DATE)
	private Date expirationOld;
	@Temporal(TemporalType.DATE)
	private Date expirationNew;

	/**
	 * Returns an empty string rather than null when no new date is set, so a caller can show the
	 * result directly.
	 */
	@SuppressWarnings("unused")
	public String getExpirationNewFormated() {
		if (expirationNew != null) {
			return DateUtils.formatDateFollowingDefaultPattern(expirationNew);
		}
		return "";
	}

	/**
	 * Same rule as the new-date getter: a null old date gives an empty string, otherwise the
	 * default-pattern text.
	 */
	@SuppressWarnings("unused")
	public String getExpirationOldFormated() {
		if (expirationOld != null) {
			return DateUtils.formatDateFollowingDefaultPattern(expirationOld);
		}
		return "";
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(double productVersion) {
		this.productVersion = productVersion;
	}

	public Date getExpirationOld() {
		return expirationOld;
	}

	public void setExpirationOld(Date prmExpirationOld) {
		this.expirationOld = prmExpirationOld;
	}

	public Date getExpirationNew() {
		return expirationNew;
	}

	public void setExpirationNew(Date prmExpirationNew) {
		this.expirationNew = prmExpirationNew;
	}

}
