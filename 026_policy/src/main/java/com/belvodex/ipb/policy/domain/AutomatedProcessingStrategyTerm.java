/*
 * Whether an automated processing strategy covers only the first term or all terms, each value
 * with a default English label.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal 
public enum AutomatedProcessingStrategyTerm {
    
    firstTermOnly ("First Term Only"),
    allTerms ("All Terms");
    
    private String description;
    
    private final static String RESOURCE_NAME
   = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyTerm";
    
    AutomatedProcessingStrategyTerm (String description){
            this.description = description;
    }

    public String getDescription() {
        // The lookup key is name(), not the description, so translations follow the constant
        // names.
        return ResourceBundleUtils.getString(RESOURCE_NAME, this.name(), description);
    }

}
