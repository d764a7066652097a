/*
 * Credit card payment details that report the method name "pciCreditCard", take their presentation
 * key from the card type, and format card details as four asterisks followed by getNumber().
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import javax.persistence.Entity;

/**
 * PCI credit card entity.
 */

@Entity
@CanExtend
public class PaymentDetailsPCICreditCard extends PaymentDetailsCreditCard {

	public final static String NAME = "pciCreditCard";

	private static final long serialVersionUID = -1079660131409399209L;

	@Override
	@Deprecated
	public PaymentMethodType getPaymentMethodType() {
		return PaymentMethodType.pciCreditCard;
	}

	@Override
	public String getPaymentMethodName() {
		return NAME;
	}

	@Override
	public String getPresentationStringKey() {
		return getType();
	}

	@Override
	protected String getCreditCardDetails() {
		// If getNumber() returns "4242", this yields " ****4242".
		return " ****" + getNumber();
	}

}
