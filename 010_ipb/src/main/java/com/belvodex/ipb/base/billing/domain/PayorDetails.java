/*
 * Persistent payer record holding a name, a postal address and geocoding details as embedded value
 * objects. The no-argument constructor starts name and address as empty objects. The copy
 * constructor builds new NameInfo and Address objects from another instance, and
 * PaymentDetailsEFT.createNewCopy relies on it; geo details and the dirty flag are not carried
 * over.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.address.dto.GeoAddressDetails;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.NameInfo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
@CanInvoke
@CanExtend
public class PayorDetails extends BaseEntity {

    private static final long serialVersionUID = 4754178023070395581L;
    
    @Embedded
    private NameInfo payorNameInfo; 
    @Embedded
    private Address payorAddress;
    @Embedded 
    @AttributeOverrides( {   
        @AttributeOverride(name="addressType", column=@Column(name="payoraddr_addressType")),
        @AttributeOverride(name="nationalAddressId", column=@Column(name="payoraddr_nationalAddressId")),
        @AttributeOverride(name="latitude", column=@Column(name="payoraddr_latitude")),
        @AttributeOverride(name="longitude", column=@Column(name="payoraddr_longitude")),
        @AttributeOverride(name="accuracy", column=@Column(name="payoraddr_accuracy"))
    })    
    private GeoAddressDetails payorGeoDetails;
    
    @Transient
    private Boolean dirty;

    /**
     * Name and address start non-null so callers can fill them directly; payorGeoDetails stays
     * null until set.
     */
    public PayorDetails() {
        payorNameInfo = new NameInfo();
        payorAddress = new Address();
    }
    
    /**
     * The source must not be null; payorGeoDetails and dirty stay null in the copy.
     */
    public PayorDetails(PayorDetails payorDetails) {
        this.payorNameInfo = new NameInfo(payorDetails.getPayorNameInfo());
        payorAddress = new Address(payorDetails.getPayorAddress());
    }
    
    public Boolean getDirty() {
        return dirty;
    }

    public void setDirty(Boolean dirty) {
        this.dirty = dirty;
    }

    public NameInfo getPayorNameInfo() {
        return payorNameInfo;
    }

    public void setPayorNameInfo(NameInfo payorNameInfo) {
        this.payorNameInfo = payorNameInfo;
    }

    public Address getPayorAddress() {
        return payorAddress;
    }

    public void setPayorAddress(Address payorAddress) {
        this.payorAddress = payorAddress;
    }

    public GeoAddressDetails getPayorGeoDetails() {
        // With nothing stored, this returns a fresh empty GeoAddressDetails that is not kept in
        // the field, so changes to it are lost unless they are passed to setPayorGeoDetails.
        return payorGeoDetails == null ? new GeoAddressDetails() : payorGeoDetails;
    }

    public void setPayorGeoDetails(GeoAddressDetails payorGeoDetails) {
        this.payorGeoDetails = payorGeoDetails;
    }

}
