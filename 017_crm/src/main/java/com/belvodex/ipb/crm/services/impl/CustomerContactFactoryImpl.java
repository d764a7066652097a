/*
 * Every contact-specific create method builds its entity with new and passes it through
 * withAdditionalFields. That helper attaches the object returned by createContactAdditionalFields.
 * Address and phone contacts then also receive the object returned by createSchedulingContactInfo.
 * The helper and those two methods go through the overridable public creators, so a subclass that
 * overrides either creator changes what every contact built here receives. The factory keeps no
 * state, and each call returns new objects that no two contacts share.
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.ChatInfo;
import com.belvodex.ipb.crm.domain.ContactAdditionalFields;
import com.belvodex.ipb.crm.domain.ContactEntity;
import com.belvodex.ipb.crm.domain.CustomerContactFactory;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.domain.PhoneInfo;
import com.belvodex.ipb.crm.domain.SchedulingContactInfo;
import com.belvodex.ipb.crm.domain.SocialNetInfo;
import com.belvodex.ipb.crm.domain.WebAddressInfo;

/**
 * Creates empty contacts, each with its additional fields (and, for the contacts that can be
 * temporary, its scheduling information) already in place.
 */
@CanInvoke
@CanExtend
public class CustomerContactFactoryImpl implements CustomerContactFactory {

    @Override
    public AddressEntity createAddressEntity() {
        // The additional fields are attached first, through the shared helper. The scheduling
        // information is set afterwards on the concrete AddressEntity, which is where that setter
        // is available.
        AddressEntity address = withAdditionalFields(new AddressEntity());
        address.setSchedulingContactInfo(createSchedulingContactInfo());
        return address;
    }

    @Override
    public ChatInfo createChatInfo() {
        return withAdditionalFields(new ChatInfo());
    }

    @Override
    public EmailInfo createEmailInfo() {
        return withAdditionalFields(new EmailInfo());
    }

    @Override
    public PhoneInfo createPhoneInfo() {
        // Built in the same two steps as an address: additional fields through the helper, then a
        // new scheduling info of its own.
        PhoneInfo phone = withAdditionalFields(new PhoneInfo());
        phone.setSchedulingContactInfo(createSchedulingContactInfo());
        return phone;
    }

    @Override
    public SocialNetInfo createSocialNetInfo() {
        return withAdditionalFields(new SocialNetInfo());
    }

    @Override
    public WebAddressInfo createWebAddressInfo() {
        return withAdditionalFields(new WebAddressInfo());
    }

    @Override
    public ContactAdditionalFields createContactAdditionalFields() {
        // A new instance on every call. This keeps each contact's additional fields separate, so
        // editing one contact never changes another.
        return new ContactAdditionalFields();
    }

    @Override
    public SchedulingContactInfo createSchedulingContactInfo() {
        // A new instance on every call, used by both the address and phone creators, so those
        // contacts never share scheduling data.
        return new SchedulingContactInfo();
    }

    /**
     * The type parameter returns the same concrete type that was passed in. This lets callers such
     * as createPhoneInfo use type-specific setters on the result without a cast.
     */
    private <C extends ContactEntity> C withAdditionalFields(C contact) {
        contact.setContactAdditionalFields(createContactAdditionalFields());
        return contact;
    }
}
