/*
 * Keeps the selected quote and policy summaries, can be copied through createClone, and prints
 * both as product code and policy number.
 */
package com.belvodex.ipb.policy.ui;

import com.belvodex.ipb.base.PublicCloneable;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;

/** Holds the currently selected quote and policy */
@Internal
public class PolicySessionHolder implements PublicCloneable {
	private PolicySummary currentPolicy;
	private PolicySummary currentQuote;

	public PolicySummary getCurrentPolicy() {
		return currentPolicy;
	}

	public void setCurrentPolicy(PolicySummary currentPolicy) {
		this.currentPolicy = currentPolicy;
	}

	public PolicySummary getCurrentQuote() {
		return currentQuote;
	}

	public void setCurrentQuote(PolicySummary currentQuote) {
		this.currentQuote = currentQuote;
	}

	@Override
	public PolicySessionHolder createClone() {
		PolicySessionHolder result = new PolicySessionHolder();
		result.currentPolicy = currentPolicy;
		result.currentQuote = currentQuote;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Current Quote: ");
		appendPolicySummaryInfo(builder, currentQuote);
		builder.append(" Current Policy: ");
		appendPolicySummaryInfo(builder, currentPolicy);
		return builder.toString();
	}

	/**
	 * With no quote selected, the text starts "Current Quote: <Not Selected>", otherwise product
	 * code, a space and policy number.
	 */
	private void appendPolicySummaryInfo(StringBuilder builder, PolicySummary policy) {
		if (policy != null) {
			builder.append(policy.getProductCd()).append(" ").append(policy.getPolicyNumber());
		} else {
			builder.append("<Not Selected>");
		}
	}
}
