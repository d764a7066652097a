/*
 * Maps granularity codes to a quality label and a confidence position; toString gives the label,
 * so lookups run from label to code and from code to position.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum AddressResolverGranularity {

    P1("POINT", 2),
    L1("ADDRESS", 2),
    I1("INTERSECTION", 2),
    B1("STREET", 2),
    B2("STREET", 2),
    B3("STREET", 2),
    A1("COUNTRY", 3),
    A3("STATE", 3),
    A4("COUNTY", 3),
    A5("CITY", 3),
    A6("NEIGHBORHOOD", 3),
    Z1("ZIP", 4),
    Z2("ZIP_EXTENDED", 4),
    Z3("ZIP_EXTENDED", 4),
    Z4("ZIP", 4);

    private String geoCodeQuality;
    private Integer confidencePosition;

    AddressResolverGranularity(String geoCodeQuality, Integer confidencePosition) {
        this.geoCodeQuality = geoCodeQuality;
        this.confidencePosition = confidencePosition;
    }

    /**
     * Returns the first constant in declaration order whose label matches ignoring case, so
     * "street" gives B1, never B2 or B3; unmatched input, including null, gives null.
     */
    public static String getGranularityByGeoCodeQuality(String geoCodeQuality) {
        for (AddressResolverGranularity value : AddressResolverGranularity.values()) {
            if (value.toString().equalsIgnoreCase(geoCodeQuality)) {
                return value.name();
            }
        }
        return null;
    }

    /**
     * Expects a code such as "A5", not a label; valueOf throws IllegalArgumentException for "CITY"
     * and NullPointerException for null.
     */
    public static Integer getConfidencePosition(String granularity) {
        return AddressResolverGranularity.valueOf(granularity).confidencePosition;
    }

    @Override
    public String toString() {
        return geoCodeQuality;
    }

}
