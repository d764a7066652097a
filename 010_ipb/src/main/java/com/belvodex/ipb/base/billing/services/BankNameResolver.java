/*
 * Contract for turning EFT payment details into a bank name string.
 */
package com.belvodex.ipb.base.billing.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsEFT;

@CanInvoke
public interface BankNameResolver {
    String resolve(PaymentDetailsEFT bankDetails);
}
