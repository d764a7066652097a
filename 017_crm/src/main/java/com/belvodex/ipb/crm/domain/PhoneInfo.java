/*
 * Entity for a phone contact that extends ContactEntity and implements TemporaryContact and
 * ConsentableContact. It holds an embedded Phone, optional scheduling info, sets of preferred day
 * and time codes in their own collection tables, and two parallel consent records, one for calls
 * and one for texts. The generic contact methods map onto the phone: the value is the phone
 * number, the contact type is the inherited type, and the method is always PHONE. Equality adds
 * the number and the extension to the superclass check.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.Phone;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A phone contact, with the customer's consent to calls and to text messages and the days and
 * times the customer prefers to be called.
 */
@Entity
@CanInvoke
@CanExtend
public class PhoneInfo extends ContactEntity implements TemporaryContact, ConsentableContact {

    private static final long serialVersionUID = 1L;

    /**
     * Starts non-null; getPhone still recreates it when null, for example after setPhone(null).
     */
    @Embedded
    @Valid
    private Phone phone = new Phone();

    /**
     * Has no default and may be null.
     */
    @Embedded
    @Valid
    private SchedulingContactInfo schedulingContactInfo;

    /**
     * Kept in PhoneInfo_PreferredDay, keyed by phone_id. The set drops duplicate codes, and a new
     * instance keeps them in insertion order.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "PhoneInfo_PreferredDay", joinColumns = @JoinColumn(name = "phone_id"))
    @Column(name = "dayCd", length = 20)
    private Set<String> preferredDaysToContact = new LinkedHashSet<String>();

    /**
     * Same layout for time codes, in PhoneInfo_PreferredTime.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "PhoneInfo_PreferredTime", joinColumns = @JoinColumn(name = "phone_id"))
    @Column(name = "timeCd", length = 20)
    private Set<String> preferredTimesToContact = new LinkedHashSet<String>();

    /**
     * The call-consent fields: status, date and denied reason; the ConsentableContact methods read
     * and write status and date.
     */
    @Column(length = 20)
    private String consentStatus;

    @Temporal(TemporalType.DATE)
    private Date consentDate;

    @Column(length = 255)
    private String consentStatusDeniedReason;

    /**
     * Text consent is kept apart; the ConsentableContact methods never touch these three fields.
     */
    @Column(length = 20)
    private String consentToTextStatus;

    @Temporal(TemporalType.DATE)
    private Date consentToTextDate;

    @Column(length = 255)
    private String consentToTextStatusDeniedReason;

    /**
     * Never null: an empty phone is created on first access.
     */
    public Phone getPhone() {
        if (phone == null) {
            phone = new Phone();
        }
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    @Override
    public SchedulingContactInfo getSchedulingContactInfo() {
        return schedulingContactInfo;
    }

    public void setSchedulingContactInfo(SchedulingContactInfo schedulingContactInfo) {
        this.schedulingContactInfo = schedulingContactInfo;
    }

    /**
     * The extension is kept in the phone.
     */
    public String getPhoneExtension() {
        // Goes through getPhone, so reading or setting the extension on a PhoneInfo whose phone is
        // null creates the Phone first.
        return getPhone().getPhoneExtension();
    }

    public void setPhoneExtension(String phoneExtension) {
        getPhone().setPhoneExtension(phoneExtension);
    }

    public Set<String> getPreferredDaysToContact() {
        return preferredDaysToContact;
    }

    public void setPreferredDaysToContact(Set<String> preferredDaysToContact) {
        this.preferredDaysToContact = preferredDaysToContact;
    }

    public Set<String> getPreferredTimesToContact() {
        return preferredTimesToContact;
    }

    public void setPreferredTimesToContact(Set<String> preferredTimesToContact) {
        this.preferredTimesToContact = preferredTimesToContact;
    }

    @Override
    @Lookup("ConsentStatus")
    public String getConsentStatus() {
        return consentStatus;
    }

    @Override
    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }

    @Override
    public Date getConsentDate() {
        return consentDate;
    }

    @Override
    public void setConsentDate(Date consentDate) {
        this.consentDate = consentDate;
    }

    public String getConsentStatusDeniedReason() {
        return consentStatusDeniedReason;
    }

    public void setConsentStatusDeniedReason(String consentStatusDeniedReason) {
        this.consentStatusDeniedReason = consentStatusDeniedReason;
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

    public String getConsentToTextStatusDeniedReason() {
        return consentToTextStatusDeniedReason;
    }

    public void setConsentToTextStatusDeniedReason(String consentToTextStatusDeniedReason) {
        this.consentToTextStatusDeniedReason = consentToTextStatusDeniedReason;
    }

    @Override
    public String getDisplayValue() {
        // Type "HOME" with number "5551234" gives "HOME-5551234"; a null part is printed as
        // "null".
        return getType() + "-" + getValue();
    }

    @Override
    @Transient
    public ContactMethod getContactMethod() {
        // @Transient keeps these derived getters from being mapped as persistent properties.
        return ContactMethod.PHONE;
    }

    @Override
    @Transient
    @Lookup("PhoneType")
    public String getContactType() {
        return getType();
    }

    @Override
    @Transient
    public String getValue() {
        return getPhone().getPhoneNumber();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a PhoneInfo.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        PhoneInfo rhs = (PhoneInfo) obj;
        // Checks superclass equality first, then number and extension; both are read through
        // getPhone, so comparing can create an empty Phone on either side.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(getValue(), rhs.getValue())
                .append(getPhoneExtension(), rhs.getPhoneExtension()).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same parts as equals, so equal objects hash equally; changing the number of an
        // instance held in a hash set leaves it under its old hash.
        return new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(getValue()).append(getPhoneExtension())
                .toHashCode();
    }
}
