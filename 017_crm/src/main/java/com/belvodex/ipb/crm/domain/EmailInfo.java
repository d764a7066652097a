/*
 * JPA entity for an e-mail contact that stores the address plus the consent state required by
 * ConsentableContact, and exposes them through the generic contact accessors (method, type, value,
 * display text). Consent status falls back to a default on first read, and equality and hashing
 * both go through that defaulting getter so they agree.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.crm.domain.validation.NotBlank;
import com.belvodex.ipb.crm.domain.validation.group.ContactsGroup;
import com.belvodex.ipb.jsf.validator.Email;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity
@CanInvoke
@CanExtend
public class EmailInfo extends ContactEntity implements ConsentableContact {

    private static final long serialVersionUID = -3630442644883071044L;

    /**
     * The address is persisted in the contactValue column, and its blank, length and format checks
     * run only when the ContactsGroup validation group is applied.
     */
    @Column(name = "contactValue", length = 255)
    @NotBlank(message = "{emailAddress.required}", groups = ContactsGroup.class)
    @Size(message = "{crm00032}", max = 255, groups = ContactsGroup.class)
    @Email(message = "{crm00046}", groups = ContactsGroup.class)
    private String emailId;

    private String consentStatus;

    /**
     * Stored with date precision only, so any time of day is dropped when persisted.
     */
    @Temporal(TemporalType.DATE)
    private Date consentDate;

    public String getEmailId() {
        return emailId;
    }

    // Setters are woven by PropertySupportAspect to fire property change events.
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @Override
    public String getDisplayValue() {
        return getType() + "-" + emailId;
    }

    @Override
    @Transient
    public ContactMethod getContactMethod() {
        return ContactMethod.EMAIL;
    }

    @Override
    @Transient
    @Lookup(value = "EmailType")
    public String getContactType() {
        return getType();
    }

    @Override
    @Transient
    public String getValue() {
        return getEmailId();
    }

    @Override
    @Lookup(value = "ConsentStatus")
    public String getConsentStatus() {
        // Reading writes the default into the field, so an unset status becomes NOT_REQUESTED on
        // the entity itself and stays set from then on.
        if (this.consentStatus == null) {
            this.consentStatus = "NOT_REQUESTED";
        }
        return this.consentStatus;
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

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Exact class match, so an instance of a subclass never equals a plain EmailInfo even with
        // the same values.
        if (obj.getClass() != getClass()) {
            return false;
        }
        final EmailInfo rhs = (EmailInfo) obj;
        // Consent status is compared through the getter, so a null status and NOT_REQUESTED count
        // as equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(this.emailId, rhs.emailId).append(this.consentDate, rhs.consentDate)
                .append(this.getConsentStatus(), rhs.getConsentStatus())
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(emailId)
                .append(consentDate)
                .append(getConsentStatus())
                .toHashCode();
    }

}
