/*
 * Carries a group policy summary to the UI by adding group-only fields to the inherited summary
 * bundle: assumptions text, two flags about whether the quote also sits in other bundles, and a
 * list of coverage definitions. Either constructor fills only the inherited part, so the caller
 * must set the group fields afterwards through the setters.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoBundle;
import com.belvodex.ipb.policy.dto.PolicySummaryInfoBundleUI;

import java.util.List;

@CanExtend
@CanInvoke
public class GroupPolicySummaryInfoBundleUI extends PolicySummaryInfoBundleUI {
    private static final long serialVersionUID = 2119065694320700321L;
    private String assumptions;
    /**
     * Boxed Boolean, so null means the flag was never set, separate from true or false.
     */
    private Boolean quoteIncludedInOtherGroupBundles;
    private Boolean quoteIncludedInOtherProposedBundle;
    /**
     * Stored and returned by reference with no copy, so changes the caller makes to the list after
     * setting it show through the getter.
     */
    private List<GroupCoverageDefinitionBundleInfo> coverages;

    public GroupPolicySummaryInfoBundleUI() {
        super();
    }

    /**
     * Delegates entirely to the parent constructor; the four group fields are left null here.
     */
    public GroupPolicySummaryInfoBundleUI(PolicySummaryInfoBundle policySummaryInfoBundle) {
        super(policySummaryInfoBundle);
    }

    public String getAssumptions() {
        return assumptions;
    }

    public void setAssumptions(String assumptions) {
        this.assumptions = assumptions;
    }

    public Boolean getQuoteIncludedInOtherGroupBundles() {
        return quoteIncludedInOtherGroupBundles;
    }

    public void setQuoteIncludedInOtherGroupBundles(Boolean quoteIncludedInOtherGroupBundles) {
        this.quoteIncludedInOtherGroupBundles = quoteIncludedInOtherGroupBundles;
    }

    public void setQuoteIncludedInOtherProposedBundle(Boolean quoteIncludedInOtherProposedBundle) {
        this.quoteIncludedInOtherProposedBundle = quoteIncludedInOtherProposedBundle;
    }

    public Boolean getQuoteIncludedInOtherProposedBundle() {
        return quoteIncludedInOtherProposedBundle;
    }

    public List<GroupCoverageDefinitionBundleInfo> getCoverages() {
        return coverages;
    }

    public void setCoverages(List<GroupCoverageDefinitionBundleInfo> coverages) {
        this.coverages = coverages;
    }
}
