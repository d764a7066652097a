package com.belvodex.ipb.base.datatypes.contact;

/**
 * A phone number to contact a party at.
 */
public interface PhoneContact extends Contact {
}
