/*
 * An embeddable postal address whose parts are stored in the owning entity's table. The copy
 * constructor backs both cloning methods. getAddressDisplayValue builds the one-line text that
 * getDisplayValue and toString also return; it uses the address lines, city, county, state with
 * postal code, and country, and leaves out the street parts, region and usage type.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Embeddable;

import org.apache.commons.lang3.StringUtils;

/**
 * A postal address (lines or street parts, city, county, region, state or province, postal code, country,
 * usage), and whether an address service has standardized it (null: not checked).
 */
@Embeddable
public class Address implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String city;
    private String county;
    private String stateProvCd;
    private String postalCode;
    private String countryCd;
    private String regionCd;
    private String usageType;
    /**
     * The street parts are kept alongside the address lines but take no part in the display value.
     */
    private String streetType;
    private String streetName;
    private String streetNumber;
    private String unitNumber;
    private Boolean standartized;

    public Address() {
    }

    /** A copy of the given address. */
    public Address(Address address) {
        // Copies every field one by one. All are strings or Boolean, which are immutable, so
        // neither copy can change the other. A field added to the class must also be copied here,
        // or clones lose it.
        this.addressLine1 = address.addressLine1;
        this.addressLine2 = address.addressLine2;
        this.addressLine3 = address.addressLine3;
        this.city = address.city;
        this.county = address.county;
        this.stateProvCd = address.stateProvCd;
        this.postalCode = address.postalCode;
        this.countryCd = address.countryCd;
        this.regionCd = address.regionCd;
        this.usageType = address.usageType;
        this.streetType = address.streetType;
        this.streetName = address.streetName;
        this.streetNumber = address.streetNumber;
        this.unitNumber = address.unitNumber;
        this.standartized = address.standartized;
    }

    /**
     * Gives the same result as clone, typed as Address.
     */
    public Address createClone() {
        return new Address(this);
    }

    /**
     * Copies through the constructor instead of super.clone, so no CloneNotSupportedException
     * arises. Even a subclass instance yields a plain Address.
     */
    @Override
    public Address clone() {
        return new Address(this);
    }

    /** The address on one line: the filled parts, comma separated. */
    public String getAddressDisplayValue() {
        List<String> parts = new ArrayList<String>();
        for (String part : new String[] { addressLine1, addressLine2, addressLine3, city, county,
                StringUtils.isBlank(postalCode) ? stateProvCd : StringUtils.defaultString(stateProvCd) + " " + postalCode,
                countryCd }) {
            // Blank parts are dropped and the rest are trimmed. A missing state with code 62701
            // gives " 62701", trimmed to 62701, and an empty address gives an empty string.
            if (StringUtils.isNotBlank(part)) {
                parts.add(part.trim());
            }
        }
        return StringUtils.join(parts, ", ");
    }

    public String getDisplayValue() {
        return getAddressDisplayValue();
    }

    /** The display value: an input bound to an address (SuggestAddress) shows it. */
    @Override
    public String toString() {
        return getAddressDisplayValue();
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStateProvCd() {
        return stateProvCd;
    }

    public void setStateProvCd(String stateProvCd) {
        this.stateProvCd = stateProvCd;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getRegionCd() {
        return regionCd;
    }

    public void setRegionCd(String regionCd) {
        this.regionCd = regionCd;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getStreetType() {
        return streetType;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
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

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public Boolean getStandartized() {
        return standartized;
    }

    public void setStandartized(Boolean standartized) {
        this.standartized = standartized;
    }
}
