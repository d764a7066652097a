/*
 * Service contract for reading premium breakdowns and their fee and tax rule configurations, each
 * by policy id or by PolicySummary. It also provides code-to-description lookups for fees, taxes
 * and the net premium, and a per-policy commission map keyed by string.
 */
package com.belvodex.ipb.policy.integration.service;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.integration.PremiumBreakdown;
import com.belvodex.ipb.policy.integration.PremiumBreakdownConfigurations;

import java.math.BigDecimal;
import java.util.Map;

@CanInvoke
public interface PremiumBreakdownService {
    PremiumBreakdown getPremiumBreakdown(long policyId);
    PremiumBreakdown getPremiumBreakdown(PolicySummary policySummary);
    PremiumBreakdownConfigurations getPremiumBreakdownConfigurations(long policyId);
    PremiumBreakdownConfigurations getPremiumBreakdownConfigurations(PolicySummary policySummary);
    String getFeeDescription(String feeCd);
    String getTaxDescription(String taxCd);
    String getNetPremiumDescription();
    Map<String, BigDecimal> getCommissionPremium(long policyId);
}
