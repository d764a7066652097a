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
public class ShortRateProductSelection extends ShortRateValueSelection implements Observable {

	/**
	 * Generated serial ID
	 */
	private static final long serialVersionUID = 3555939150535220807L;

	/**
	 * JPA needs this no-argument constructor to create the entity when loading it, so it must
	 * stay.
	 */
	public ShortRateProductSelection() {
		super();
	}

	/**
	 * Passes valueCd to the superclass unchanged.
	 */
	public ShortRateProductSelection(String valueCd) {
		super(valueCd);
	}
}
