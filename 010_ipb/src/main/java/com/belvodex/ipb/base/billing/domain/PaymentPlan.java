package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Payment plan.
 */
@CanInvoke
public enum PaymentPlan {
    /**
     * Yearly.
     */
    annual,
    /**
     * Monthly.
     */
    monthly,
    /**
     * Bi-Monthly.
     */
    Bimonthly,
    /**
     * Quarterly.
     */
    Quarterly
}
