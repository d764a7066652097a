package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * One component of an address resolver request, e.g. the postal code or the view box coordinates.
 */
@CanInvoke
public class AddressItem {

    private final String value;

    public AddressItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
