package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of address reference entries, as found by postal code, state or city.
 */
@CanInvoke
@CanExtend
public class AddressesInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<AddressEntry> entries = new ArrayList<AddressEntry>();

    public List<AddressEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<AddressEntry> entries) {
        this.entries = entries;
    }
}
