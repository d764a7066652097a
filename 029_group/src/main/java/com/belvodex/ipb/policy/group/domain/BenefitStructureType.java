/*
 * Distinguishes flat-amount benefit structures from structures based on salary multiples.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum BenefitStructureType {
	FLAT_AMOUNT,
	SALARY_MULTIPLE
}
