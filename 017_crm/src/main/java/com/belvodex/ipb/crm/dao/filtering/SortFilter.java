/*
 * Immutable, serializable pair of a filter name and a sort direction, set once by the constructor
 * and read through two getters.
 */
package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Sorting by the filter of the given name, ascending or descending.
 */
@CanInvoke
@CanExtend
public class SortFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    /**
     * True means ascending order, false descending.
     */
    private final boolean asc;

    public SortFilter(String name, boolean asc) {
        this.name = name;
        this.asc = asc;
    }

    public String getName() {
        return name;
    }

    public boolean isAsc() {
        return asc;
    }
}
