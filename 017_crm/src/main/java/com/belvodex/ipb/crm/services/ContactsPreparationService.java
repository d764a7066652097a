/*
 * Extension point with one method per contact kind. Each method takes an already prepared contact
 * plus the list passed for xor validation, and returns a contact of the same kind that callers can
 * use in place of the input.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.ChatInfo;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.domain.PhoneInfo;
import com.belvodex.ipb.crm.domain.SocialNetInfo;
import com.belvodex.ipb.crm.domain.WebAddressInfo;

import java.util.List;

@CanExtend @SPI
public interface ContactsPreparationService
{
   /**
    * The returned object may be the argument itself or a new one, so callers should use the return
    * value rather than assume the argument was changed.
    */
   PhoneInfo prepareNewPhoneInfo(PhoneInfo preparedPhoneInfo, List<CustomerContactInfo> contactInfoForXorValidation);

   EmailInfo prepareNewEmailInfo(EmailInfo preparedEmailInfo, List<CustomerContactInfo> contactInfoForXorValidation);

   AddressEntity prepareNewAddressEntity(AddressEntity preparedAddressEntity, List<CustomerContactInfo> contactInfoForXorValidation);

   WebAddressInfo prepareNewWebAddressInfo(WebAddressInfo preparedWebAddressInfo, List<CustomerContactInfo> contactInfoForXorValidation);

   SocialNetInfo prepareNewSocialNetInfo(SocialNetInfo preparedSocialNetInfo, List<CustomerContactInfo> contactInfoForXorValidation);

   ChatInfo prepareNewChatInfo(ChatInfo preparedChatInfo, List<CustomerContactInfo> contactInfoForXorValidation);
}
