/*
 * JPA entity that extends StateEntity with two extra persisted attributes: a confirmation-required
 * flag that defaults to FALSE and a reason code.
 */
package com.belvodex.ipb.policy.domain.components.management.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public class CoverageState extends StateEntity {

	private Boolean confirmationRequired = Boolean.FALSE;

	/**
	 * The mapped column is declared 20 characters long, so the reason code must fit within that
	 * length.
	 */
	@Column(length = 20)
	private String addRemoveReasonCd;

	public Boolean getConfirmationRequired() {
		return confirmationRequired;
	}

	public void setConfirmationRequired(Boolean confirmationRequired) {
		this.confirmationRequired = confirmationRequired;
	}

	public String getAddRemoveReasonCd() {
		return addRemoveReasonCd;
	}

	public void setAddRemoveReasonCd(String addRemoveReasonCd) {
		this.addRemoveReasonCd = addRemoveReasonCd;
	}
}
