/*
 * A mutable, serializable holder of an address split into parts, plus an optional ViewBox. Setters
 * accept any value, null included, and nothing is checked or derived here.
 * AddressResolverRequest.Builder reads it into one component per string field, eight in all, even
 * when a field is null. It adds a viewBox component only when a view box is set.
 */
package com.belvodex.ipb.platform.integration.address.spi.dto;

import java.io.Serializable;

/**
 * The parts of an address as an address resolver works with them (country, administrative units, postal code,
 * locality, street), and the area to look in.
 */
public class AddressDetails implements Serializable {

    /**
     * Fixed, so serialized forms stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String countryCd;
    private String adminUnitLevel1;
    private String adminUnitLevel2;
    private String adminUnitLevel3;
    private String postalCode;
    private String locality;
    private String streetName;
    private String streetNumber;
    /**
     * Optional. When null, the viewBox component is left out of a resolver request, while null
     * string parts are still included.
     */
    private ViewBox viewBox;

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getAdminUnitLevel1() {
        return adminUnitLevel1;
    }

    public void setAdminUnitLevel1(String adminUnitLevel1) {
        this.adminUnitLevel1 = adminUnitLevel1;
    }

    public String getAdminUnitLevel2() {
        return adminUnitLevel2;
    }

    public void setAdminUnitLevel2(String adminUnitLevel2) {
        this.adminUnitLevel2 = adminUnitLevel2;
    }

    public String getAdminUnitLevel3() {
        return adminUnitLevel3;
    }

    public void setAdminUnitLevel3(String adminUnitLevel3) {
        this.adminUnitLevel3 = adminUnitLevel3;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public ViewBox getViewBox() {
        return viewBox;
    }

    public void setViewBox(ViewBox viewBox) {
        this.viewBox = viewBox;
    }
}
