/*
 * Gathers the versions involved when an out-of-sequence transaction is applied inside a policy
 * term. prepare loads every version of the policy and finds the version just before the
 * out-of-sequence one. It also finds the versions that must be backed off, then stores them
 * together with the transaction itself. After that, callers read the result through the getters.
 * currentCoverage is separate from prepare and is read and written only through its own accessors.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.services.versioning.PolicyVersionRetrievalService;
import com.belvodex.ipb.policy.domain.Coverage;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.List;

import org.springframework.util.Assert;

@CanInvoke
public class OOSEContext {

    private PolicySummary ooseVersion;
    private PolicySummary beforeOOSVersion;

    private List<PolicySummary> backedOffVersions;
    private List<PolicySummary> allVersions;

    /**
     * prepare never sets this field; it changes only through setCurrentCoverage.
     */
    private Coverage currentCoverage;

    public PolicySummary getOoseVersion() {
        return ooseVersion;
    }

    public void setOoseVersion(PolicySummary ooseVersion) {
        this.ooseVersion = ooseVersion;
    }

    public PolicySummary getBeforeOOSVersion() {
        return beforeOOSVersion;
    }

    public void setBeforeOOSVersion(PolicySummary beforeOOSVersion) {
        this.beforeOOSVersion = beforeOOSVersion;
    }

    public List<PolicySummary> getBackedOffVersions() {
        return backedOffVersions;
    }

    public void setBackedOffVersions(List<PolicySummary> backedOffVersions) {
        this.backedOffVersions = backedOffVersions;
    }

    public List<PolicySummary> getAllVersions() {
        return allVersions;
    }

    public Coverage getCurrentCoverage() {return this.currentCoverage;}

    public void setCurrentCoverage(Coverage currentCoverage) {this.currentCoverage = currentCoverage;}


    public void setAllVersions(List<PolicySummary> allVersions) {
        this.allVersions = allVersions;
    }

    /**
     * Every lookup uses the same allVersions list, which is fetched once and passed on, so the
     * queries work from one snapshot. The backed-off versions are looked up only after the prior
     * version has been checked.
     */
    public OOSEContext prepare(PolicySummary currentTransaction, PolicyVersionRetrievalService versionRetrievalService) {
        List<PolicySummary> allVersions = versionRetrievalService.retrieveAllPolicyVersions(currentTransaction);
        PolicySummary beforeOOSVersion = versionRetrievalService.retrieveVersionPriorToOOSEInTerm(currentTransaction, allVersions);
        // Spring's Assert.notNull throws IllegalArgumentException with this message when no prior
        // version exists, so the backed-off lookup and all setters below are skipped.
        Assert.notNull(beforeOOSVersion, "OOSE cannot be the first transaction in the term (" + currentTransaction + ")!");
        List<PolicySummary> backedOffVersions = versionRetrievalService.retrieveVersionsToBeBackedOffByOOS(currentTransaction, allVersions);

        if (beforeOOSVersion == null) {
            throw new RuntimeException("Failed to get before OOSE version for OOSE # " + currentTransaction.getPolicyNumber());
        }

        // The fields are assigned only after every retrieval has succeeded, so a failed prepare
        // leaves any earlier field values unchanged.
        setBeforeOOSVersion(beforeOOSVersion);
        setOoseVersion(currentTransaction);
        setAllVersions(allVersions);
        setBackedOffVersions(backedOffVersions);
        // Returns this so that a new context can be built and prepared in one expression.
        return this;
    }
}
