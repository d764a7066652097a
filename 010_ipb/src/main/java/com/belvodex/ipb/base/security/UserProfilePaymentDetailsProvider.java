/*
 * Declares one lookup that returns the PaymentDetails belonging to a user, identified by a Long
 * user id.
 */
package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;

@CanInvoke
@CanExtend
public interface UserProfilePaymentDetailsProvider {

	PaymentDetails findPaymentDetailsByUserId(Long userId);

}
