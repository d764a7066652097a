/*
 * Holds an address's geographic details as a JPA embeddable value with plain accessors, and can
 * copy itself field by field.
 */
package com.belvodex.ipb.base.address.dto;

import com.belvodex.ipb.base.address.GeoAddressDetailsSupport;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Embeddable;

/**
 * Where an address lies: its type, the national address id, the coordinates and their accuracy.
 */
@Embeddable
public class GeoAddressDetails implements GeoAddressDetailsSupport, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Accuracy is kept as text; the default formatter fills it from the address resolver's
     * confidence.
     */
    private String addressType;
    private String nationalAddressId;
    /**
     * BigDecimal keeps coordinates exactly as given, without binary floating-point rounding.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String accuracy;

    /** A copy of these details. */
    public GeoAddressDetails createNewCopy() {
        // The copy is shallow: fields are assigned, not cloned. Because String and BigDecimal are
        // immutable, setting the copy's fields never changes the original.
        GeoAddressDetails copy = new GeoAddressDetails();
        copy.addressType = addressType;
        copy.nationalAddressId = nationalAddressId;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.accuracy = accuracy;
        return copy;
    }

    @Override
    public String getAddressType() {
        return addressType;
    }

    @Override
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    @Override
    public String getNationalAddressId() {
        return nationalAddressId;
    }

    @Override
    public void setNationalAddressId(String nationalAddressId) {
        this.nationalAddressId = nationalAddressId;
    }

    @Override
    public BigDecimal getLatitude() {
        return latitude;
    }

    @Override
    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    @Override
    public BigDecimal getLongitude() {
        return longitude;
    }

    @Override
    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getAccuracy() {
        return accuracy;
    }

    @Override
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
