/*
 * Bundles the context of a premium override (policy summary, risk item and coverage) with three
 * kinds of override state: one coverage-level state, a map of coverage states keyed by string, and
 * a risk-item state. copy() goes through the protected copy constructor. That constructor shares
 * the policy, risk item and coverage references but replaces each override state with the result
 * of its clone(). The constructor is protected so subclasses can reuse it to copy these fields.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.Coverage;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.RiskItem;
import com.belvodex.ipb.policy.services.spi.RiskItemPremiumOverrideManager;

import java.util.LinkedHashMap;
import java.util.Map;

@CanExtend
@CanInvoke
public class PremiumOverrideInfo {
    private PolicySummary policy;

    private RiskItem riskItem;

    private Coverage coverage;

    private CoveragePremiumOverrideStateInfo coveragePremiumOverrideInfo;

    private Map<String, CoveragePremiumOverrideStateInfo> coveragePremiumOverrideInfoMap;

    private RiskItemPremiumOverrideManager.RiskItemPremiumOverrideInfo riskItemOverrideInfo;

    public PremiumOverrideInfo() {
    }

    /**
     * Null state fields stay null in the copy, and a null map stays null instead of becoming
     * empty.
     */
    protected PremiumOverrideInfo(PremiumOverrideInfo orignal) {
        policy = orignal.policy;
        riskItem = orignal.riskItem;
        coverage = orignal.coverage;
        coveragePremiumOverrideInfo = orignal.coveragePremiumOverrideInfo != null ? orignal.coveragePremiumOverrideInfo.clone() : null;
        if (orignal.coveragePremiumOverrideInfoMap != null) {
            // Copies the map into a new LinkedHashMap, keeping the source's iteration order, then
            // swaps each value for its clone through setValue. setValue is allowed during
            // iteration because it changes no keys. A null value in the map makes the clone call
            // throw NullPointerException.
            coveragePremiumOverrideInfoMap = new LinkedHashMap<String, CoveragePremiumOverrideStateInfo>(orignal.coveragePremiumOverrideInfoMap);
            for (Map.Entry<String, CoveragePremiumOverrideStateInfo> entry : coveragePremiumOverrideInfoMap.entrySet()) {
                entry.setValue(entry.getValue().clone());
            }
        }
        riskItemOverrideInfo = orignal.riskItemOverrideInfo != null ? orignal.riskItemOverrideInfo.clone() : null;
    }

    /**
     * Always builds a PremiumOverrideInfo, even when called on a subclass instance, because it
     * calls this class's constructor directly.
     */
    public PremiumOverrideInfo copy() {
        return new PremiumOverrideInfo(this);
    }

    public PolicySummary getPolicy() {
        return policy;
    }

    public void setPolicy(PolicySummary policy) {
        this.policy = policy;
    }

    public RiskItem getRiskItem() {
        return riskItem;
    }

    public void setRiskItem(RiskItem riskItem) {
        this.riskItem = riskItem;
    }

    public Coverage getCoverage() {
        return coverage;
    }

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it affect this object.
     */
    public Map<String, CoveragePremiumOverrideStateInfo> getCoveragePremiumOverrideInfoMap() {
        return coveragePremiumOverrideInfoMap;
    }

    /**
     * Stores the given map as is; copy() later duplicates it into a LinkedHashMap whatever its
     * original type.
     */
    public void setCoveragePremiumOverrideInfoMap(Map<String, CoveragePremiumOverrideStateInfo> coveragePremiumOverrideInfoMap) {
        this.coveragePremiumOverrideInfoMap = coveragePremiumOverrideInfoMap;
    }

    public CoveragePremiumOverrideStateInfo getCoveragePremiumOverrideInfo() {
        return coveragePremiumOverrideInfo;
    }

    public void setCoveragePremiumOverrideInfo(CoveragePremiumOverrideStateInfo coveragePremiumOverrideInfo) {
        this.coveragePremiumOverrideInfo = coveragePremiumOverrideInfo;
    }

    public void setRiskItemOverrideInfo(RiskItemPremiumOverrideManager.RiskItemPremiumOverrideInfo riskItemOverrideInfo) {
        this.riskItemOverrideInfo = riskItemOverrideInfo;
    }

    public RiskItemPremiumOverrideManager.RiskItemPremiumOverrideInfo getRiskItemOverrideInfo() {
        return riskItemOverrideInfo;
    }

}
