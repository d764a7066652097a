/*
 * Wraps a contact that is not persisted behind a proxy entity stored under the "Contact"
 * discriminator. Typed accessors return the held contact only when it is of the requested subtype,
 * and null otherwise. getPhoneNumberFormat builds a display string from the phone subtype.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.MergeTransientType;
import com.belvodex.ipb.components.domain.ComponentInfo;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Transient;

@MergeTransientType
@Entity
@DiscriminatorValue("Contact")
@CanExtend
@CanInvoke
public class ContactProxyEntity extends ProxyEntity {

    /**
     * Transient, so it is not loaded with the entity and stays null until setProxiedEntity or
     * setContact supplies it.
     */
    @Transient
    private ContactEntity contact;

    @Override
    public void setProxiedEntity(ComponentInfo object) {
        // Objects that are not contacts are ignored, so any contact set earlier stays in place.
        if (object instanceof ContactEntity) {
            contact = (ContactEntity) object;
        }
    }

    @Override
    public ComponentInfo getProxiedEntity() {
        return contact;
    }

    public void setContact(ContactEntity contact) {
        this.contact = contact;
    }

    public ContactEntity getContact() {
        return contact;
    }

    @Override
    public void setPartyHolder(PartyHolder partyHolder) {
        this.partyHolder = partyHolder;
    }

    @Override
    public PartyHolder getPartyHolder() {
        return partyHolder;
    }

    public EmailContactEntity getEmailEntity() {
        return castContact(EmailContactEntity.class, contact);
    }

    public PhoneContactEntity getPhoneEntity() {
        return castContact(PhoneContactEntity.class, contact);
    }

    public AddressContactEntity getAddressEntity() {
        return castContact(AddressContactEntity.class, contact);
    }

    /**
     * Returns null when the contact is absent or of another subtype; for example, getEmailEntity
     * on a phone contact yields null.
     */
    private <T> T castContact(Class<T> clazz, ContactEntity contact) {
        if (contact == null) {
            return null;
        }
        if (clazz.isInstance(contact)) {
            return clazz.cast(contact);
        } else {
            return null;
        }
    }

    @Transient
    private String phoneNumberFormat;

    /**
     * Yields null for a contact that is not a phone or has no number, and otherwise derives the
     * value from the phone number.
     */
    public String getPhoneNumberFormat() {
        if (getPhoneEntity() != null) {
            if (getPhoneEntity().getPhone().getPhoneNumber() != null) {
                // Only a length of exactly ten is reformatted; numbers of any other length are
                // returned as stored.
                if (getPhoneEntity().getPhone().getPhoneNumber().length() == 10) {
                    return formatPhoneNumber(getPhoneEntity().getPhone().getPhoneNumber());
                } else {
                    return getPhoneEntity().getPhone().getPhoneNumber();
                }
            }
            return null;
        }
        return null;
    }

    public void setPhoneNumberFormat(String phoneNumberFormat) {
        this.phoneNumberFormat = phoneNumberFormat;
    }

    private String formatPhoneNumber(String phoneNmuber) {
        // Assumes ten characters; for example, "5551234567" becomes "(555) 123-4567".
        return "(" + phoneNmuber.substring(0, 3) + ")" + " " + phoneNmuber.substring(3, 6) + "-" + phoneNmuber.substring(6, 10);
    }

    private static final long serialVersionUID = 1229907092068296732L;
}
