/*
 * Maps one address-type contact onto JPA, stored under the discriminator "Address" in the
 * ContactEntity hierarchy, with an embedded Address plus geocoding, region and indicator fields.
 * Most members are plain accessors, and getAddress creates an empty Address on first read so
 * callers can chain into it without null checks. After the entity is loaded, postLoad keeps a
 * clone of the address in a non-persisted field so later code can compare old and new values.
 * getDisplayValue builds a one-line summary from the non-blank address parts, and clearGeocoding
 * resets the validation indicator and every geocoding value together.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.contact.AddressContact;

import java.math.BigDecimal;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.PostLoad;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@DiscriminatorValue("Address")
@CanExtend
@CanInvoke
public class AddressContactEntity extends ContactEntity implements Displayable, AddressContact {

    private static final long serialVersionUID = -7582421734375681535L;

    /**
     * Shared by all instances; only postLoad writes to it here, when cloning the address fails.
     */
    protected static Log log = LogFactory.getLog(AddressContactEntity.class);

    public final static String COMMA_SPLITTER = ", ";
    
    public final static String SPACE = " ";
    
    /**
     * String values stored in addressValidatedInd; clearGeocoding writes NO.
     */
    public final static String YES = "Yes";
    
    public final static String NO = "No";

    /**
     * Embedded, so the Address columns live in this entity's own row rather than in a separate
     * table.
     */
    @Embedded
    private Address address;
    
    /**
     * Transient, so it is never persisted; it holds the snapshot that postLoad takes at load time
     * and is null for entities created in memory.
     */
    @Transient
    private Address preAddress;
    
    private String addressType;

    private String preDirectionCd;
    
    private String postDirectionCd;

    private String township;

    private String suburb;
    
    private String referencePoint;
    
    private String accuracy;
    
    private String referenceId;
    
    private String source;
    
    private BigDecimal latitude;
    
    private BigDecimal longitude;
    
    /**
     * A Boolean wrapper, so null means the indicator was never set, as distinct from false.
     */
    private Boolean poBoxInd;
    
    private String building;
    
    private String region;
    
    private String isoTerritoryCode;
    
    private String isoTerritoryName;
    
    private String nationalAddressId;
    
    private String addressValidatedInd;
    
    private Boolean sameInsuredAddressInd;
    
    public void setPoBoxInd(Boolean poBoxInd) {
        this.poBoxInd = poBoxInd;
    }
    
    public void setBuilding(String building) {
        this.building = building;
    }
    
    public String getBuilding() {
    	return building;
    }
    
    public String getRegion() {
        return region;
    }
    
    public void setRegion(String region) {
        this.region = region;
    }

    public String getIsoTerritoryCode() {
        return isoTerritoryCode;
    }
    
    public void setIsoTerritoryCode(String isoTerritoryCode) {
        this.isoTerritoryCode = isoTerritoryCode;
    }
    
    public String getIsoTerritoryName() {
        return isoTerritoryName;
    }
    
    public void setIsoTerritoryName(String isoTerritoryName) {
        this.isoTerritoryName = isoTerritoryName;
    }
    
    public String getNationalAddressId() {
        return nationalAddressId;
    }
    
    public void setNationalAddressId(String nationalAddressId) {
        this.nationalAddressId = nationalAddressId;
    }

    public Address getAddress() {
    	// Lazily creates an empty Address and stores it in the field, so every later call returns
    	// that same instance instead of null.
    	if (address == null){
    		address = new Address();
    	}
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getPreAddress() {
        return preAddress;
    }

    public void setPreAddress(Address preAddress) {
        this.preAddress = preAddress;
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
    
    public String getAddressValidatedInd() {
        return addressValidatedInd;
    }
    
    public void setAddressValidatedInd(String addressValidatedInd) {
        this.addressValidatedInd = addressValidatedInd;
    }

    public Boolean getSameInsuredAddressInd() {
        return sameInsuredAddressInd;
    }
    
    public void setSameInsuredAddressInd(Boolean sameInsuredAddressInd) {
        this.sameInsuredAddressInd = sameInsuredAddressInd;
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

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
    
    public String getAddressType() {
        return addressType;
    }
    
    @Override
    public String getDisplayValue() {
        StringBuilder displayValue = new StringBuilder();

        displayValue.append(getSubAddress(getAddress().getAddressLine1(), COMMA_SPLITTER));
        displayValue.append(getSubAddress(getAddress().getCity(), COMMA_SPLITTER));
        displayValue.append(getSubAddress(getAddress().getStateProvCd(), COMMA_SPLITTER));
        displayValue.append(getSubAddress(getAddress().getPostalCode(), COMMA_SPLITTER));
        displayValue.append(getSubAddress(getAddress().getCountryCd(), COMMA_SPLITTER));
        displayValue.append(getSubAddress(addressType, SPACE));

        return displayValue.toString();
    }
    
    // Returns the field followed by the splitter, or an empty string for a blank field
    private String getSubAddress(String addressField, String splitter){
    	StringBuilder sb = new StringBuilder("");
        String addressTemp = addressField;
        
        // Whitespace-only text counts as blank, but a non-blank value is appended untrimmed,
        // keeping any surrounding spaces.
        if (addressTemp != null && !"".equals(addressTemp.trim())) {
            sb.append(addressField).append(splitter);
        }
        
        return sb.toString();
    }
    
    public void setReferencePoint(String referencePoint) {
        this.referencePoint = referencePoint;
    }
    
    public String getReferencePoint() {
    	return referencePoint;
    }
    
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
    
    public String getAccuracy() {
    	return accuracy;
    }
    
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
    
    public String getReferenceId() {
    	return referenceId;
    }
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public String getSource() {
    	return source;
    }
    
    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }
    
    public BigDecimal getLatitude() {
    	return latitude;
    }
    
    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }
    
    public BigDecimal getLongitude() {
    	return longitude;
    }
    
    public Boolean getPoBoxInd() {
		return poBoxInd;
	}
    
    @Override
	public String getTypeCd() {
		return getAddressType();
	}

    // Keeps a copy of the loaded address to compare against later changes
    @PostLoad
    protected void postLoad() {
    	// Stays null if cloning throws, leaving preAddress null after the load.
    	Address addrClone = null;
    	// getAddress creates an empty Address when none was loaded, so a clone is taken even for
    	// rows whose address columns are all empty.
    	if (getAddress() != null){
	    	try {
	    		addrClone = getAddress().clone();
	    	} catch (Exception ex){
	    		// The exception is only logged, so a failed clone never stops the entity from
	    		// loading.
	    		log.error("clone previous address " + ex);
	    	}
    	}
    	setPreAddress(addrClone);
    }
    
    /**
     * Sets the validation indicator to "No" and nulls the coordinates, reference point, accuracy,
     * reference id and source; the address text, region and PO box indicator are left unchanged.
     */
    public void clearGeocoding(){
    	setAddressValidatedInd(AddressContactEntity.NO);
    	setLatitude(null);
    	setLongitude(null);
    	setReferencePoint(null);
    	setAccuracy(null);
    	setReferenceId(null);
    	setSource(null);
    }

}
