/*
 * Enumerates the communication channels a contact can use: address, chat, email, phone, social
 * network, web address.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * ContactMethod defines communications channel.
 */
@CanExtend
@CanInvoke
public enum ContactMethod {
    ADDRESS,
    CHAT, EMAIL, PHONE, SOCIAL_NET, WEB_ADDRESS;
}
