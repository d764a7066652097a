/*
 * Lists the two ways a pended transaction can be handled. getDescription returns localisable
 * display text for each one.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal
public enum AutomatedProcessingStrategyPendedTransactionHandling {
    deletePendedTransaction("Delete Pended Transaction"),
    bypassPolicy("Bypass Policy");

    private String description;
    private static final String RESOURCE_NAME = "com/belvodex/ipb/policy/domain/AutomatedProcessingStrategyPendedTransactionHandling";

    private AutomatedProcessingStrategyPendedTransactionHandling(String description) {
        this.description = description;
    }

    public String getDescription() {
        // Looks the text up in the bundle named by RESOURCE_NAME under the constant's name(),
        // passing the built-in English description along with it.
        return ResourceBundleUtils.getString(RESOURCE_NAME, name(), description);
    }
}
