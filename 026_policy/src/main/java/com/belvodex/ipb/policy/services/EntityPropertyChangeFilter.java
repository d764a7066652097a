package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * filter specifying which properties should be evaluated and which skipped
 */
@Internal
public interface EntityPropertyChangeFilter {

    /**
     *
     * @param propertyName
     * @return true if property is accepted, false otherwise
     */
    public boolean filter(String propertyName);
}
