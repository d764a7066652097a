/*
 * Contract for deciding whether a status type can be offered as a select item for given payment
 * details, and for applying status-updated-by information to details.
 */
package com.belvodex.ipb.base.billing.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;
import com.belvodex.ipb.base.billing.domain.PaymentDetailsStatusType;

@CanInvoke
public interface PaymentDetailsStatusService {
    boolean isSelectItemApplicable(PaymentDetailsStatusType type, PaymentDetails paymentDetails);

    void applyStatusUpdatedBy(PaymentDetails details);
}
