/*
 * Holds criteria for a lookup search: a lookup name, a definition class and a description, any of
 * which may be left null.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class LookupSearchCriteria {

    private String lookupName;
    private String defClass;
    private String description;

    public LookupSearchCriteria() {
    }

    public LookupSearchCriteria(String lookupName) {
        this.lookupName = lookupName;
    }

    /**
     * Delegates to the one-argument constructor, and the three-argument form chains through this
     * one. Each constructor therefore sets lookupName, then defClass, then description, leaving
     * the rest null.
     */
    public LookupSearchCriteria(String lookupName, String defClass) {
        this(lookupName);
        this.defClass = defClass;
    }

    public LookupSearchCriteria(String lookupName, String defClass, String description) {
        this(lookupName, defClass);
        this.description = description;
    }

    public String getLookupName() {
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public String getDefClass() {
        return defClass;
    }

    public void setDefClass(String className) {
        this.defClass = className;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
