/*
 * Maps a postal address contact onto the contact row: the inherited type doubles as the address
 * type code, the embedded Address supplies the text of the contact, and further columns hold
 * delivery lines, locality parts, direction codes, coordinates and a reference id. getValue always
 * reads through getAddress, which creates an empty Address when none is set, so display, equality
 * and hashing never see a null address. Equality adds the address text and the in-care-of and
 * attention lines to the superclass comparison; the other fields do not take part.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.Address;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Transient;
import javax.validation.Valid;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A postal address contact. The address type code is the contact type; the address itself and
 * the temporary period are embedded in the contact row.
 */
@Entity
@CanInvoke
@CanExtend
public class AddressEntity extends ContactEntity implements TemporaryContact {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty Address; setAddress may still store null, which getAddress then replaces.
     */
    @Embedded
    @Valid
    private Address address = new Address();

    /**
     * Not initialized and returned as-is by its getter, so it can be null.
     */
    @Embedded
    @Valid
    private SchedulingContactInfo schedulingContactInfo;

    @Column(length = 255)
    private String inCareOf;

    @Column(length = 255)
    private String attention;

    @Column(length = 50)
    private String subdivision;

    @Column(length = 50)
    private String township;

    @Column(length = 50)
    private String suburb;

    @Column(length = 20)
    private String preDirectionCd;

    @Column(length = 20)
    private String postDirectionCd;

    /**
     * Precision 12 with scale 8 leaves four digits before the point, enough for any degree value
     * of latitude or longitude.
     */
    @Column(precision = 12, scale = 8)
    private BigDecimal latitude;

    @Column(precision = 12, scale = 8)
    private BigDecimal longitude;

    @Column(length = 20)
    private String accuracy;

    @Column(length = 50)
    private String referenceId;

    /**
     * Never null: an empty address is created on first access.
     */
    public Address getAddress() {
        // Covers a null stored through setAddress, or left when every embedded address column is
        // null on load.
        if (address == null) {
            address = new Address();
        }
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Alias of the inherited type under the AddressType lookup; setting either changes the same
     * value.
     */
    @Lookup("AddressType")
    public String getAddressTypeCd() {
        return getType();
    }

    public void setAddressTypeCd(String addressTypeCd) {
        setType(addressTypeCd);
    }

    @Override
    public SchedulingContactInfo getSchedulingContactInfo() {
        return schedulingContactInfo;
    }

    public void setSchedulingContactInfo(SchedulingContactInfo schedulingContactInfo) {
        this.schedulingContactInfo = schedulingContactInfo;
    }

    public String getInCareOf() {
        return inCareOf;
    }

    public void setInCareOf(String inCareOf) {
        this.inCareOf = inCareOf;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getSubdivision() {
        return subdivision;
    }

    public void setSubdivision(String subdivision) {
        this.subdivision = subdivision;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getPreDirectionCd() {
        return preDirectionCd;
    }

    public void setPreDirectionCd(String preDirectionCd) {
        this.preDirectionCd = preDirectionCd;
    }

    public String getPostDirectionCd() {
        return postDirectionCd;
    }

    public void setPostDirectionCd(String postDirectionCd) {
        this.postDirectionCd = postDirectionCd;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String getDisplayValue() {
        // Example: type HOME with address text T gives "HOME-T"; a null type shows as the text
        // null.
        return getType() + "-" + getValue();
    }

    @Override
    @Transient
    public ContactMethod getContactMethod() {
        return ContactMethod.ADDRESS;
    }

    @Override
    @Transient
    @Lookup("AddressType")
    public String getContactType() {
        return getType();
    }

    @Override
    @Transient
    public String getValue() {
        // Marked transient: the text is built from the embedded address on each call rather than
        // read from a column of its own.
        return getAddress().getDisplayValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Exact class match, so an AddressEntity never equals an instance of a subclass, which
        // keeps equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        AddressEntity rhs = (AddressEntity) obj;
        // Compares the formatted address text, not the Address fields one by one, so two addresses
        // that render the same text are equal here.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(getValue(), rhs.getValue())
                .append(inCareOf, rhs.inCareOf).append(attention, rhs.attention).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal entities give equal hash codes.
        return new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(getValue()).append(inCareOf)
                .append(attention).toHashCode();
    }
}
