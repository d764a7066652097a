/*
 * Enumerates benefit kinds in families: flat values, salary multipliers, salary percentages, then
 * other kinds.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum BenefitType {
	FLAT_VALUE_PER_CHILD,
	FLAT_VALUE,
	INC_VALUE_RANGE,
	VALUE_SET,

	FIXED_SALARY_MULTIPLIER,
	SALARY_MULTIPLIER_RANGE,
	SALARY_MULTIPLIER_SET,

	FIXED_SALARY_PCT,
	SALARY_PCT_RANGE,
	SALARY_PCT_SET,
	
	/**
	 * These last four constants fall outside the three families above.
	 */
	TAILORED_BENEFIT_STRUCTURE,
	SALARY_MULTIPLIER_VALUE_ADDITIONAL,
	GRANDFATHER,
	PERCENT_EMPLOYEE_AMOUNT,
	
}
