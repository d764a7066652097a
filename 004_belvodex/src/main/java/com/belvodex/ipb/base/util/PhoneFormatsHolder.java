package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.datatypes.PhoneFormatter;

/**
 * The phone formatters of the countries.
 */
public interface PhoneFormatsHolder {

    /** The formatter for phone numbers of the country and phone type. */
    PhoneFormatter getPhoneFormatterForCountry(String countryCd, String phoneType);
}
