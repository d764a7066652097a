/*
 * Concrete entity that only inherits ShortRateValueSelection's single required code string, its
 * accessors and toString.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public class ShortRateUndCoSelection extends ShortRateValueSelection {

	private static final long serialVersionUID = -7580173706534432185L;

	/**
	 * The no-argument constructor is what JPA uses.
	 */
	public ShortRateUndCoSelection() {
	}

	public ShortRateUndCoSelection(String valueCd) {
		super(valueCd);
	}

}
