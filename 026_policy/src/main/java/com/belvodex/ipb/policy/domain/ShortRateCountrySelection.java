package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * Observable members (property change support and hierarchy roots) are woven in
 * by PropertySupportAspect.
 */
@Entity
@CanInvoke
@CanExtend
public class ShortRateCountrySelection extends ShortRateValueSelection implements Observable {

	/**
	 * Generated serial ID
	 */
	private static final long serialVersionUID = 1492994312623633521L;

	/**
	 * JPA needs this no-argument constructor to create the entity when loading it, so it must
	 * stay.
	 */
	public ShortRateCountrySelection() {
		super();
	}

	/**
	 * Passes valueCd to the superclass unchanged.
	 */
	public ShortRateCountrySelection(String valueCd) {
		super(valueCd);
	}
}
