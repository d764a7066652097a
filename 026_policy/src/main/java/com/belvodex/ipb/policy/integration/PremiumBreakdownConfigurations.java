/*
 * Holds fee and tax rule maps keyed by code, and supplies an empty map in place of a missing one.
 */
package com.belvodex.ipb.policy.integration;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.dto.PolicyFeeRuleDTO;
import com.belvodex.ipb.policy.dto.PolicyTaxRuleDTO;

import java.util.HashMap;
import java.util.Map;

@Internal
public class PremiumBreakdownConfigurations {
    private Map<String, PolicyFeeRuleDTO> feeRules;
    private Map<String, PolicyTaxRuleDTO> taxRules;

    public PremiumBreakdownConfigurations(Map<String, PolicyFeeRuleDTO> feeRules, Map<String, PolicyTaxRuleDTO> taxRules) {
        this.feeRules = feeRules;
        this.taxRules = taxRules;
    }

    public Map<String, PolicyFeeRuleDTO> getFeeRules() {
        // A null field yields a fresh HashMap on each call, so entries put into it are not kept. A
        // non-null map is returned itself.
        return feeRules == null ? new HashMap<>() : feeRules;
    }

    public Map<String, PolicyTaxRuleDTO> getTaxRules() {
        return taxRules == null ? new HashMap<>() : taxRules;
    }
}
