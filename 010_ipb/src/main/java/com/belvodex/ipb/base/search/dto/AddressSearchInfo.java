/*
 * Plain serializable bean holding the ten string fields of an address query, read through
 * AddressSearchCriteria by the resolver services, whose documentation requires countryCd for most
 * lookups and postalCode with countryCd for postal ones. No setter validates, trims or copies, so
 * null or empty values pass through unchanged.
 */
package com.belvodex.ipb.base.search.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class AddressSearchInfo implements Serializable {
    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = -6723221089945894772L;

    /**
     * Every field starts as null; a caller fills only what the lookup needs, for example
     * postalCode and countryCd before calling getAddressInfo.
     */
    private String postalCode;
    private String city;
    private String streetName;
    private String streetNumber;
    private String streetType;
    private String unitNumber;
    private String countryCd;
    private String county;
    private String suburb;
    private String stateProvCd;

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreetType() {
        return streetType;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty() {
        return county;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public void setStateProvCd(String stateProvCd) {
        this.stateProvCd = stateProvCd;
    }

    public String getStateProvCd() {
        return stateProvCd;
    }
}
