/*
 * Serializable holder of two BigDecimal amounts, the non-refundable minimum and the non-refundable
 * premium. Both are null until their setters run, and nothing here computes or checks them.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.math.BigDecimal;

@CanExtend
@CanInvoke
public class ShortRateInfo implements Serializable {

	/**
	 * Fixed serialization id; changing it makes existing serialized instances unreadable.
	 */
	private static final long serialVersionUID = -3878331900514759097L;
	private BigDecimal nonRefundableMinimum;
	private BigDecimal nonRefundablePremium;
	
	public ShortRateInfo() { 	}
	
	public BigDecimal getNonRefundableMinimum() {
		return nonRefundableMinimum;
	}
	public void setNonRefundableMinimum(BigDecimal nonRefundableMinimum) {
		this.nonRefundableMinimum = nonRefundableMinimum;
	}
	public BigDecimal getNonRefundablePremium() {
		return nonRefundablePremium;
	}
	public void setNonRefundablePremium(BigDecimal nonRefundablePremium) {
		this.nonRefundablePremium = nonRefundablePremium;
	}
}
