/*
 * Holds a holder's contacts in six lists, one per contact method. Each list is a one-to-many that
 * is fetched eagerly, cascades every operation and removes orphans, and each is tied to its parent
 * by its own foreign key column in the child rows. getContactList maps a ContactMethod to its list
 * so callers can work with any method, and getFirstEmail and getFirstPhone return the first entry,
 * which after a load is the one with the lowest id. The lists start empty, but the setters store
 * whatever list they are given, null included.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.validation.Valid;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * All the contacts of a customer (or another contact holder), one list per contact method, and
 * the method the holder prefers to be contacted by. Each list is saved and removed with it.
 */
@Entity
@CanInvoke
@CanExtend
public class CommunicationInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // Each list has its own join column in the shared ContactInfo table, so clearing one list
    // never detaches the contacts of another.
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "ADDRESS_COMMINFO_ID")
    @OrderBy("id")
    @Valid
    private List<AddressEntity> addressInfos = new ArrayList<AddressEntity>();

    /**
     * FetchMode.SELECT loads each eager list with its own query instead of joining all six into
     * one result, which would multiply the rows. Removing a phone from the list deletes its row,
     * because of orphanRemoval.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "PHONE_COMMINFO_ID")
    @OrderBy("id")
    @Valid
    private List<PhoneInfo> phones = new ArrayList<PhoneInfo>();

    /**
     * Loaded sorted by id, which fixes what getFirstEmail returns as index 0.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "EMAIL_COMMINFO_ID")
    @OrderBy("id")
    @Valid
    private List<EmailInfo> emails = new ArrayList<EmailInfo>();

    /**
     * Cascade ALL saves, merges and removes the chats together with this holder.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "CHAT_COMMINFO_ID")
    @OrderBy("id")
    @Valid
    private List<ChatInfo> chats = new ArrayList<ChatInfo>();

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "SOCIALNET_COMMINFO_ID")
    @OrderBy("id")
    @Valid
    private List<SocialNetInfo> socialNetInfos = new ArrayList<SocialNetInfo>();

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "WEBADDRESS_COMMINFO_ID")
    @OrderBy("id")
    @Valid
    private List<WebAddressInfo> webAddressInfos = new ArrayList<WebAddressInfo>();

    /**
     * A code of up to 20 characters from the PreferredContactMethod lookup; nothing here checks it
     * against which lists have entries.
     */
    @Column(length = 20)
    private String preferredContactMethod;

    public List<AddressEntity> getAddressInfos() {
        return addressInfos;
    }

    public void setAddressInfos(List<AddressEntity> addressInfos) {
        // Stores the given list itself, so later changes the caller makes to it show up here.
        this.addressInfos = addressInfos;
    }

    public List<PhoneInfo> getPhones() {
        return phones;
    }

    public void setPhones(List<PhoneInfo> phones) {
        this.phones = phones;
    }

    public List<EmailInfo> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailInfo> emails) {
        this.emails = emails;
    }

    public List<ChatInfo> getChats() {
        return chats;
    }

    public void setChats(List<ChatInfo> chats) {
        this.chats = chats;
    }

    public List<SocialNetInfo> getSocialNetInfos() {
        return socialNetInfos;
    }

    public void setSocialNetInfos(List<SocialNetInfo> socialNetInfos) {
        this.socialNetInfos = socialNetInfos;
    }

    public List<WebAddressInfo> getWebAddressInfos() {
        return webAddressInfos;
    }

    public void setWebAddressInfos(List<WebAddressInfo> webAddressInfos) {
        this.webAddressInfos = webAddressInfos;
    }

    @Lookup("PreferredContactMethod")
    public String getPreferredContactMethod() {
        return preferredContactMethod;
    }

    public void setPreferredContactMethod(String preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }

    /**
     * The list of the given contact method.
     */
    public List<? extends CustomerContactInfo> getContactList(ContactMethod contactMethod) {
        // The list returned is the live one, so adding to it adds a contact of that method. A null
        // contactMethod throws NullPointerException from the switch before the default branch is
        // reached.
        switch (contactMethod) {
            case ADDRESS:
                return getAddressInfos();
            case CHAT:
                return getChats();
            case EMAIL:
                return getEmails();
            case PHONE:
                return getPhones();
            case SOCIAL_NET:
                return getSocialNetInfos();
            case WEB_ADDRESS:
                return getWebAddressInfos();
            default:
                // Reached for any ContactMethod constant other than the six handled above.
                throw new IllegalArgumentException("Unsupported contact method: " + contactMethod);
        }
    }

    /**
     * The first email, or null when there is none.
     */
    public EmailInfo getFirstEmail() {
        // Also guards null, which setEmails may have stored.
        return emails == null || emails.isEmpty() ? null : emails.get(0);
    }

    /**
     * The first phone, or null when there is none.
     */
    public PhoneInfo getFirstPhone() {
        // After a load, index 0 is the lowest id because of the ordering on phones; for a list not
        // yet saved, it is the first phone added.
        return phones == null || phones.isEmpty() ? null : phones.get(0);
    }
}
