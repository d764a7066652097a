/*
 * Persistable entity that adds nothing to ShortRateValueSelection, so each instance stores just
 * one required code string, valueCd.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public class ShortRateReasonSelection extends ShortRateValueSelection {

	private static final long serialVersionUID = -7831643144624994836L;

	/**
	 * The no-argument constructor lets JPA create instances.
	 */
	public ShortRateReasonSelection() {
	}

	public ShortRateReasonSelection(String valueCd) {
		super(valueCd);
	}

}
