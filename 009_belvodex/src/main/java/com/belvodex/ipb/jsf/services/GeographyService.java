package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;

import java.util.List;
import java.util.Map;

/**
 * Country and state lists drawn from lookups.
 */
@CanInvoke
public interface GeographyService {
    /**
     * Provides a list of all available countries.
     */
    List<CodeValue> getAvailableCountries();

    /**
     * Provides a list of available states for specified country.
     */
    Map<String, Object> getAvailableStates(String countryCode);
}
