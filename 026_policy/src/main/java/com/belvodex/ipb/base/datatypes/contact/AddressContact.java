package com.belvodex.ipb.base.datatypes.contact;

import com.belvodex.ipb.base.datatypes.Address;

/**
 * A postal address to contact a party at.
 */
public interface AddressContact extends Contact {

    Address getAddress();
}
