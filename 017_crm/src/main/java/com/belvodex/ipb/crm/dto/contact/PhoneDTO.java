/*
 * Describes a phone contact: the number and extension, the preferred days and times to contact,
 * and two consent records, one for consent status and one for consent to text. Each record has a
 * status, a date and a denied reason. It extends ScheduledContactDTO, so a phone entry also
 * carries the temporary flag, effective dates and duration.
 */
package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.DateWithoutTime;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Class DTO for Phone contact
 * 
 * 
 */
@CanExtend
@CanInvoke
public class PhoneDTO extends ScheduledContactDTO {

    private static final long serialVersionUID = 354973298863667296L;

    private String phoneNumber;
    
    private String consentToTextStatus;
    @DateWithoutTime
    private Date consentToTextDate; 
    
    /**
     * Starts as an empty LinkedHashSet, so the getter returns null only if the setter is given
     * null. Entries keep insertion order and a repeated value is stored once; for example, adding
     * "MON", "TUE", "MON" leaves [MON, TUE].
     */
    private Set<String> preferredDaysToContact = new LinkedHashSet<String>();
    /**
     * Follows the same rules as the days set: ordered, without duplicates and empty by default.
     */
    private Set<String> preferredTimesToContact = new LinkedHashSet<String>();
    
    /**
     * Held apart from phoneNumber, so the number itself is stored without the extension.
     */
    private String phoneExtension;
    
    private String consentStatus;   
    @DateWithoutTime
    private Date consentDate;
    private String consentStatusDeniedReason;
    private String consentToTextStatusDeniedReason;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    public String getConsentToTextStatus() {
        return consentToTextStatus;
    }

    public void setConsentToTextStatus(String consentToTextStatus) {
        this.consentToTextStatus = consentToTextStatus;
    }
    
    public Date getConsentToTextDate() {
        return consentToTextDate;
    }

    public void setConsentToTextDate(Date consentToTextDate) {
        this.consentToTextDate = consentToTextDate;
    }

    public Set<String> getPreferredDaysToContact() {
        return preferredDaysToContact;
    }

    /**
     * Replaces the whole set with the given reference rather than adding to the existing one, so
     * the default empty set is dropped.
     */
    public void setPreferredDaysToContact(Set<String> preferredDaysToContact) {
        this.preferredDaysToContact = preferredDaysToContact;
    }
    
    public Set<String> getPreferredTimesToContact() {
        return preferredTimesToContact;
    }

    /**
     * Like the days setter, this swaps in the caller's set, so later changes the caller makes to
     * that set are visible here.
     */
    public void setPreferredTimesToContact(Set<String> preferredTimesToContact) {
        this.preferredTimesToContact = preferredTimesToContact;
    }
 
    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }
    
    public String getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }
    
    public Date getConsentDate() {
        return consentDate;
    }

    public void setConsentDate(Date consentDate) {
        this.consentDate = consentDate;
    }
    
    public String getConsentStatusDeniedReason() {
        return consentStatusDeniedReason;
    }

    public void setConsentStatusDeniedReason(String consentStatusDeniedReason) {
        this.consentStatusDeniedReason = consentStatusDeniedReason;
    }
    
    public String getConsentToTextStatusDeniedReason() {
        return consentToTextStatusDeniedReason;
    }

    public void setConsentToTextStatusDeniedReason(String consentToTextStatusDeniedReason) {
        this.consentToTextStatusDeniedReason = consentToTextStatusDeniedReason;
    }
}
