package com.belvodex.ipb.base.datatypes.contact;

public class PhoneContact {
}
