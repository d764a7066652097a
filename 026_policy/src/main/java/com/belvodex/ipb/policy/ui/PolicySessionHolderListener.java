/*
 * Callback interface for selecting a quote, policy, customer or account; quote and policy can be
 * reported by number or as a PolicySummary.
 */
package com.belvodex.ipb.policy.ui;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Internal
public interface PolicySessionHolderListener {
	void selectedQuote(String quoteNumber);

	void selectedPolicy(String policyNumber);

	void selectedQuote(PolicySummary quote);

	void selectedPolicy(PolicySummary policy);

	void selectedCustomer(String customerNumber);

	void selectedAccount(String accountNumber);
}
