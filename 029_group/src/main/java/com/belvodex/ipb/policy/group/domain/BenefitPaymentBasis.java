/*
 * Enumerates how often a benefit is paid: once, weekly or monthly.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum BenefitPaymentBasis {
	ONE_TIME, WEEKLY, MONTHLY
}
