package com.belvodex.ipb.base.geo.dto;

import com.belvodex.ipb.platform.integration.address.spi.dto.AddressDetails;

import java.io.Serializable;

/**
 * A result of a geographic address search: the address as one line (the label a suggestion list shows) and its
 * parts.
 */
public class GeoResultDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String label;
    private final AddressDetails addressDetails;

    public GeoResultDto(String label, AddressDetails addressDetails) {
        this.label = label;
        this.addressDetails = addressDetails;
    }

    public String getLabel() {
        return label;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    /** The label: what a picked suggestion puts into the input. */
    @Override
    public String toString() {
        return label;
    }
}
