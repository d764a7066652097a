package com.belvodex.ipb.base.datatypes;

/**
 * The kind of a phone number.
 */
public enum PhoneType {
    HomePhone, WorkPhone, MobilePhone
}
