package com.belvodex.ipb.base.search.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The values an address search found for one address part (such as the cities of a postal code).
 */
public class AddressSearchResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> values = new ArrayList<String>();

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
