/*
 * Dates that can act as the basis for timing, each paired with a default English label that
 * getDescription resolves through this enum's own resource bundle.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal 
public enum AutomatedProcessingStrategyTimeBasedBasis {
    
    policyEffectiveDate ("Policy Effective Date"),
    transactionEffectiveDate ("Transaction Effective Date"),
    expirationDate ("Expiration Date"),
    billingDueDate ("Billing Due Date");
    /**
     * Only the constructor sets this field, and the value is used as the third argument to the
     * bundle lookup.
     */
    private String description;
    
    private final static String RESOURCE_NAME
          = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyTimeBasedBasis";
    
    AutomatedProcessingStrategyTimeBasedBasis (String description){
            this.description = description;
    }

    public String getDescription() {
        return ResourceBundleUtils.getString(RESOURCE_NAME, this.name(), description);

    }

}
