/*
 * Contract for deleting the pended transaction of the given policy, returning nothing.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanInvoke
public interface QuoteDeletePendedTransactionAction<POLICY extends PolicySummary> {

    void delete(POLICY pPOLICY);

}
