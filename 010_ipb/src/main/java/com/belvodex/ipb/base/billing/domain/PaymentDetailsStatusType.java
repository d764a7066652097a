package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Different types of Payment Details Status.
 */
@CanInvoke
public enum PaymentDetailsStatusType {
	/**
	 * PaymentDetailsEFT stores these values by name, so renaming a constant stops stored values
	 * from mapping back.
	 */
	inProgress, approvalRequested, approved, disapproved;

	public String getString() {
		return name();
	}
}
