/*
 * Marks an item as added, changed or removed; its display text is looked up in a resource bundle
 * by the constant's name.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

@Internal
public enum LapseStatus {
    ADDED,
    CHANGED,
    REMOVED;

    private static final String RESOURCE_NAME = "com/belvodex/ipb/policy/domain/LapseStatus";
    public String getLocalizedDisplayValue() {
        return ResourceBundleUtils.getString(RESOURCE_NAME,name(), name());
    }

}
