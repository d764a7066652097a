/*
 * Persists a named list of lookup values as an entity. lookupName is unique in its column, and the
 * values link many-to-many through a join table that also records their order.
 */
package com.belvodex.ipb.base.lookups;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OrderColumn;

/**
 * A named list of lookup values.
 */
@Entity
public class LookupList extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Unique, so two lists with the same lookup name cannot both be stored.
     */
    @Column(unique = true)
    private String lookupName;

    private String defClass;

    private String description;

    /**
     * The indexx column stores each value's list position, so values load back in their stored
     * order. Many-to-many lets one value belong to several lists.
     */
    @ManyToMany
    @JoinTable(name = "LookupList_LookupValue")
    @OrderColumn(name = "indexx")
    private List<CodeValueLookup> lookupValues = new ArrayList<CodeValueLookup>();

    public String getLookupName() {
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public String getDefClass() {
        return defClass;
    }

    public void setDefClass(String defClass) {
        this.defClass = defClass;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<CodeValueLookup> getLookupValues() {
        return lookupValues;
    }

    /**
     * Replaces the list reference outright, so a null argument leaves lookupValues null.
     */
    public void setLookupValues(List<CodeValueLookup> lookupValues) {
        this.lookupValues = lookupValues;
    }
}
