package com.belvodex.ipb.base.datatypes.contact;

public interface AddressContact {
}
