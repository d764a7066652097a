/*
 * Contract for creating payment details of a requested class, returned typed as that class, and
 * for giving a name for a payment details class.
 */
package com.belvodex.ipb.base.billing.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;

@CanExtend
@CanInvoke
public interface PaymentDetailsFactory {
    <T extends PaymentDetails> T instantiate(Class<T> pmType);
    String resolvePaymentMethodName(Class<? extends PaymentDetails> clazz);
}
