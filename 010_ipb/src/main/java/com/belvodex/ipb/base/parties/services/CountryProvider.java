package com.belvodex.ipb.base.parties.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Service to get list of available countries
 * <p/>
 */
@CanExtend
@CanInvoke
public interface CountryProvider {
    /**
     * Returns default country
     *
     * @return default country
     */
    String getDefaultCountry();

    /**
     * Returns all countries Data inside of List is just a code of country
     *
     * @return All countries
     */
    List<String> getAllCountries();
}
