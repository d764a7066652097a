/*
 * Contract for localized payment method names, looked up either from a method name or from a
 * payment details class, plus the name of the resource bundle behind them.
 */
package com.belvodex.ipb.base.billing.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;

@CanInvoke
@CanExtend
public interface PaymentDetailsLocalizationService {

    String resolveLocalizedMethodName(String paymentMethodName);

    String resolveLocalizedMethodName(Class<? extends PaymentDetails> paymentMethodClass);

    String getResourceBundleName();

}
