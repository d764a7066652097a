/*
 * Lists the two bases for benefit amount rounding: salary or benefit amount.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum BenefitAmountRoundingType {
	SALARY, BENEFIT_AMT
}
