/*
 * Declares lookups over PolicySummary versions. Some methods take only a summary. The others also
 * take a caller-supplied list of PolicySummary transactions and pick versions from that list. Each
 * method returns either a list of summaries or a single PolicySummary.
 */
package com.belvodex.ipb.policy.core.services.versioning;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.List;

@CanInvoke
public interface PolicyVersionRetrievalService {

    public List<PolicySummary> retrieveAllPolicyVersions(PolicySummary summary);
    
    /**
     * Takes the same summary-plus-transactions pair as the single-result methods below, but
     * returns a list.
     */
    public List<PolicySummary> retrieveVersionsToBeBackedOffByOOS(PolicySummary summary, List<PolicySummary> transactions);

    public List<PolicySummary> retrieveRollOnPendingVersions(PolicySummary summary, List<PolicySummary> transactions);

    public PolicySummary retrieveLastActiveVersionInTerm(PolicySummary summary, List<PolicySummary> transactions);

    public PolicySummary retrieveVersionPriorToOOSE(PolicySummary summary, List<PolicySummary> transactions);

    public PolicySummary retrieveVersionPriorToOOSEInTerm(PolicySummary summary, List<PolicySummary> transactions);

    /**
     * An overload of retrieveLastActiveVersionInTerm above that takes no transactions list, so it
     * works from the summary alone.
     */
    PolicySummary retrieveLastActiveVersionInTerm(PolicySummary summary);
    
    public List<PolicySummary> retrieveAllPolicyVersionsInTerm(PolicySummary summary);
}
