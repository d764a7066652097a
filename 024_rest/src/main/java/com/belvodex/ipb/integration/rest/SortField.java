package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * One field of the "sort" query parameter and its direction.
 */
@CanInvoke
public class SortField {

    private final String name;

    private final boolean ascending;

    public SortField(String name, boolean ascending) {
        this.name = name;
        this.ascending = ascending;
    }

    public String getName() {
        return name;
    }

    public boolean isAscending() {
        return ascending;
    }
}
