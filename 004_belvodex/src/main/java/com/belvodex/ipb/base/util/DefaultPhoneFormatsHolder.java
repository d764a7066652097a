package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.datatypes.MaskPhoneFormatter;
import com.belvodex.ipb.base.datatypes.PhoneFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone formats of the countries, as masks by country code; countries without a mask of their own use the
 * default mask.
 */
public class DefaultPhoneFormatsHolder implements PhoneFormatsHolder {

    private String defaultMask = "(###) ###-####";

    private Map<String, String> masksByCountry = new HashMap<String, String>();

    @Override
    public PhoneFormatter getPhoneFormatterForCountry(String countryCd, String phoneType) {
        String mask = countryCd == null ? null : masksByCountry.get(countryCd);
        return new MaskPhoneFormatter(mask == null ? defaultMask : mask);
    }

    public void setDefaultMask(String defaultMask) {
        this.defaultMask = defaultMask;
    }

    public void setMasksByCountry(Map<String, String> masksByCountry) {
        this.masksByCountry = masksByCountry;
    }
}
