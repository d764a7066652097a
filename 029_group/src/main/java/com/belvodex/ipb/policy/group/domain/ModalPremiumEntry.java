package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;

/**
 * Holds an annual amount, the matching modal amount and its payment mode; both amounts are
 * persisted with two decimal places.
 */
@Entity
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class ModalPremiumEntry extends BaseEntity implements Observable {

	/**
	 * Up to 19 digits in total, two after the point, so at most 17 before it.
	 */
	@Column(precision = 19, scale = 2)
    private BigDecimal annualAmt;
	
	@Column(precision = 19, scale = 2)
	private BigDecimal modalAmt;
	
	private String paymentMode;

	/**
	 * @return the annualAmt
	 */
	public BigDecimal getAnnualAmt() {
		return annualAmt;
	}	

	/**
	 * @param annualAmt the annualAmt to set
	 */
	public void setAnnualAmt(BigDecimal annualAmt) {
		this.annualAmt = annualAmt;
	}

	/**
	 * @return the modalAmt
	 */
	public BigDecimal getModalAmt() {
		return modalAmt;
	}

	/**
	 * @param modalAmt the modalAmt to set
	 */
	public void setModalAmt(BigDecimal modalAmt) {
		this.modalAmt = modalAmt;
	}

	/**
	 * @return the paymentMode
	 */
	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * @param paymentMode the paymentMode to set
	 */
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
}
