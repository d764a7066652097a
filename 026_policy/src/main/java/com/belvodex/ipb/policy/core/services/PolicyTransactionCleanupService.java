/*
 * Contract for cleaning up pending endorsements, renewals and quotes tied to a policy; the POLICY
 * type parameter makes every method take the same summary class.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.google.common.base.Predicate;

@CanInvoke
public interface PolicyTransactionCleanupService<POLICY extends PolicySummary> {

    void cleanUpPendingEndorsements(POLICY policy);

    void cleanUpPendingRenewalsExcept(POLICY policyToKeep, Predicate<PolicySummaryInfo>... except);

    void cleanUpPendingRenewals(POLICY policy);

    void cleanUpPendingQuotes(POLICY policyToCheck);

}
