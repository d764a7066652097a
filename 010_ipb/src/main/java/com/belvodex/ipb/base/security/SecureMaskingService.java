/*
 * Declares a single operation that returns a masked form of a credit card number string.
 */
package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface SecureMaskingService {

	public String maskCreditCardNumber(String creditCardNumber);

}
