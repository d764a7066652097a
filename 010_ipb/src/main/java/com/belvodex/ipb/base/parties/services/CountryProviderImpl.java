/*
 * Gives the configured default country and the platform's list of two-letter ISO country codes.
 */
package com.belvodex.ipb.base.parties.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Countries by ISO 3166 code; the default country is a setting.
 */
@Internal
public class CountryProviderImpl implements CountryProvider {

    /**
     * Null until setDefaultCountry is called; nothing checks it against the code list.
     */
    private String defaultCountry;

    @Override
    public String getDefaultCountry() {
        return defaultCountry;
    }

    @Override
    public List<String> getAllCountries() {
        // A new mutable copy on each call, so a caller may change it without affecting other
        // callers.
        return new ArrayList<String>(Arrays.asList(Locale.getISOCountries()));
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }
}
