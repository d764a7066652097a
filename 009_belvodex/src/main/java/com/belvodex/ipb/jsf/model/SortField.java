/*
 * Immutable pair of a property name and a sort direction, describing how a table is ordered.
 */
package com.belvodex.ipb.jsf.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * The property a table is sorted by, and the direction.
 */
@CanInvoke
public class SortField implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String fieldName;

    /**
     * True sorts ascending, false descending.
     */
    private final boolean ascending;

    public SortField(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isAscending() {
        return ascending;
    }
}
