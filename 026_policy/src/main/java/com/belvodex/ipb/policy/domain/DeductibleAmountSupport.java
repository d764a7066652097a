/*
 * Exposes a deductible amount as a BigDecimal for internal callers.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;

@Internal
public interface DeductibleAmountSupport {
	BigDecimal getDeductibleAmount();
}
