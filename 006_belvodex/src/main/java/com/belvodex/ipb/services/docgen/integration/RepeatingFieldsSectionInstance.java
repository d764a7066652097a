package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance of a repeating section: its fields by name and its nested
 * sub-section instances by section name.
 * 
 */
@Internal
public class RepeatingFieldsSectionInstance {

    /**
     * Getters return these live maps, so callers populate them directly. Nested sub-section lists
     * form a tree of instances.
     */
    protected Map<String, RepeatingField> mFields = new HashMap<>();
    protected Map<String, List<RepeatingFieldsSectionInstance>> mSubSections = new HashMap<>();
    
    
    public Map<String, RepeatingField> getFields() {
        return mFields;
    }
    
    public Map<String, List<RepeatingFieldsSectionInstance>> getSubSections() {
        return mSubSections;
    }

}
