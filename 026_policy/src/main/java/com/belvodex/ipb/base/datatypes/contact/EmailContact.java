package com.belvodex.ipb.base.datatypes.contact;

/**
 * An e-mail address to contact a party at.
 */
public interface EmailContact extends Contact {
}
