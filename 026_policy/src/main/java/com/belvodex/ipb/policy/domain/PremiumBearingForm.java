/*
 * A persisted form that carries premium and is tied to a coverage through a generated identifier.
 * The premium-bearing flag starts as true. The coverage identifier is generated in the constructor
 * and again lazily by its getter whenever the field is null.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.AbstractComponent;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;

/**
 * Superclass for all forms holding premiums.
 */
@Entity
@CanExtend
@CanInvoke
public class PremiumBearingForm extends FormEntity {
	private static final long serialVersionUID = -2924287562699370108L;

	/**
	 * 36 characters fits the canonical text form of a UUID.
	 */
	@Column(length = 36)
	private String coverageOid;

	private Boolean premiumBearing = Boolean.TRUE;

	public PremiumBearingForm() {
		// Gives each new form an identifier before any setter runs.
		coverageOid = AbstractComponent.generateUUID();
	}

	public Boolean getPremiumBearing() {
		return premiumBearing;
	}

	public void setPremiumBearing(Boolean premiumBearing) {
		this.premiumBearing = premiumBearing;
	}

	/**
	 * Use {@link #getPremiumBearing()} instead.
	 */
	@Deprecated
	@Transient
	public boolean isCoverageApplicable() {
		// Unboxing throws NullPointerException if premiumBearing was set to null.
		return getPremiumBearing();
	}

	/**
	 * If field is not set value would be generated.
	 */
	public String getCoverageOid() {
		// Covers a null set through setCoverageOid or loaded from the column; the new value is
		// stored, so later calls return the same identifier.
		if (coverageOid == null) {
			coverageOid = AbstractComponent.generateUUID();
		}
		return coverageOid;
	}

	public void setCoverageOid(String coverageOid) {
		this.coverageOid = coverageOid;
	}
}
