/*
 * Declares one creation method per kind of customer contact data (address, chat, email, phone,
 * social network, web address, extra fields, scheduling), so implementations choose the concrete
 * classes.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface CustomerContactFactory {

    public AddressEntity createAddressEntity();

    public ChatInfo createChatInfo();

    public EmailInfo createEmailInfo();

    public PhoneInfo createPhoneInfo();

    public SocialNetInfo createSocialNetInfo();

    public WebAddressInfo createWebAddressInfo();

    public ContactAdditionalFields createContactAdditionalFields();

    public SchedulingContactInfo createSchedulingContactInfo();
}
