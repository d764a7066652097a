/*
 * States an automated processing strategy can be in, each carrying a default English description.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal 
public enum AutomatedProcessingStrategyStatus {
    
    dataGather ("Data Gathering"),
    pending ("Pending"),
    active ("Active"),
    expired ("Expired");
    
    private String description;
    
    private final static String RESOURCE_NAME
      = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyStatus";
    
    AutomatedProcessingStrategyStatus (String description){
            this.description = description;
    }

    public String getDescription() {
        // Looks up the text under the constant's name in the bundle at RESOURCE_NAME and passes
        // the built-in description as well, so renaming a constant changes the key it looks up.
        return ResourceBundleUtils.getString(RESOURCE_NAME, this.name(), description);
    }

}
