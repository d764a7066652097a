/*
 * Declares a deprecated contract for computing taxes and fees on a policy summary, optionally
 * against a previous summary, and for reading an additive tax amount for a whole policy, one risk
 * item or one coverage.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.Coverage;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.RiskItem;

import java.math.BigDecimal;

/**
 * This interface should not be used.
 */
@CanExtend
@CanInvoke
@Deprecated
public interface TaxAndFeeCalculationService {

	/**
	 * Returns void, so any computed taxes and fees can only take effect as side effects.
	 */
	@Deprecated
	public void calculateTaxesAndFees(PolicySummary policySummary, PolicySummary previousPolicySummary);

	@Deprecated
	public BigDecimal getAdditiveTaxAmount(PolicySummary policySummary);

	/**
	 * Passing a literal null as the second argument does not compile, because it matches both this
	 * overload and the Coverage overload.
	 */
	@Deprecated
	public BigDecimal getAdditiveTaxAmount(PolicySummary policySummary, RiskItem riskItem);

	@Deprecated
	public BigDecimal getAdditiveTaxAmount(PolicySummary policySummary, Coverage coverage);
}
