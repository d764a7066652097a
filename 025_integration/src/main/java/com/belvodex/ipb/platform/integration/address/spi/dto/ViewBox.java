package com.belvodex.ipb.platform.integration.address.spi.dto;

import java.io.Serializable;

/**
 * The area an address resolver looks in, as the coordinates of its corners.
 */
public class ViewBox implements Serializable {

    private static final long serialVersionUID = 1L;

    private String coordinates;

    public ViewBox(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getCoordinates() {
        return coordinates;
    }
}
