/*
 * Holds a lookup's results in public fields filled directly by callers: ordered keys, a
 * key-to-value map, the preselected keys and a raw collection.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LookupResults
 */
@CanInvoke
@CanExtend
public class LookUpResults {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, Object> values = new HashMap<>();
    public final List<String> preselected = new ArrayList<>();
    public Collection<?> collection;

    public LookUpResults() {
    }

    public LookUpResults(Collection<?> collection) {
        this.collection = collection;
    }

    /**
     * Copies keys, values and preselected into this object's own containers but leaves collection
     * null; the value objects themselves are shared.
     */
    public LookUpResults(LookUpResults lookupData) {
        if (lookupData != null) {
            keys.addAll(lookupData.keys);
            values.putAll(lookupData.values);
            if (lookupData.preselected != null)
                preselected.addAll(lookupData.preselected);
        }
    }

    /**
     * Returns a fresh array, so changing it does not alter the preselected list.
     */
    public String[] getPreSelectedItems() {
        return preselected.toArray(new String[preselected.size()]);
    }
}
