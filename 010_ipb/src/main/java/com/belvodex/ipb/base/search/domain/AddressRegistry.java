/*
 * Holds one persisted address as ten separate string parts, from postal code and city through
 * street name, number and type, unit, country, county, suburb and state or province. Each accessor
 * only reads or writes its field, with no check, trimming or case change, so any part may be null
 * or empty. Nothing here ties the parts to one another.
 */
package com.belvodex.ipb.base.search.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * A known address of the address registry, which address entry suggests and checks addresses from.
 */
@Entity
public class AddressRegistry extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The postal code is a string, so codes with letters, spaces or leading zeros are kept exactly
     * as written.
     */
    private String postalCode;
    private String city;
    private String streetName;
    /**
     * Street and unit numbers are strings too, so values such as "12A" or a leading zero survive
     * unchanged.
     */
    private String streetNumber;
    private String streetType;
    private String unitNumber;
    private String countryCd;
    private String county;
    private String suburb;
    private String stateProvCd;

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getStreetType() {
        return streetType;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getStateProvCd() {
        return stateProvCd;
    }

    public void setStateProvCd(String stateProvCd) {
        this.stateProvCd = stateProvCd;
    }
}
