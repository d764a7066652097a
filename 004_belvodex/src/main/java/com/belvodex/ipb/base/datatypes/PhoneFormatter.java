package com.belvodex.ipb.base.datatypes;

/**
 * Converts a phone number between its stored form (the digits) and its displayed form.
 */
public interface PhoneFormatter {

    String toFormattedValue(String value);

    String parseFormattedValue(String formattedValue);
}
