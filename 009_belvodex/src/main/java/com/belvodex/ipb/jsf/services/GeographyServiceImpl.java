/*
 * Serves country and state choices from lookups. Countries come from the injected country provider
 * and are copied into CodeValue objects. States come from the lookup facade, filtered by country
 * code. Both collaborators are set through setters and must be present before the matching method
 * is called.
 */
package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupAccessFacade;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Internal
public class GeographyServiceImpl implements GeographyService {

    /**
     * Used only by getAvailableCountries, while lookupAccessFacade is used only by
     * getAvailableStates.
     */
    private LookupProvider countryLookupProvider;

    private LookupAccessFacade lookupAccessFacade;

    public LookupProvider getCountryLookupProvider() {
        return countryLookupProvider;
    }

    public void setCountryLookupProvider(LookupProvider countryLookupProvider) {
        this.countryLookupProvider = countryLookupProvider;
    }

    public LookupAccessFacade getLookupAccessFacade() {
        return lookupAccessFacade;
    }

    public void setLookupAccessFacade(LookupAccessFacade lookupAccessFacade) {
        this.lookupAccessFacade = lookupAccessFacade;
    }

    @Override
    public List<CodeValue> getAvailableCountries() {
        LookupContext ctx = new LookupContext();
        ctx.setLookupName("Country");
        // The provider gives the lookup values; their codes and display values are the countries.
        List<CodeValue> countries = new ArrayList<CodeValue>();
        // A fresh CodeValueLookup is passed in, and each value returned is cast to
        // CodeValueLookup, so the provider must return that type.
        for (Object country : countryLookupProvider.getValues(new CodeValueLookup(), ctx)) {
            countries.add(new CodeValue(((CodeValueLookup<?>) country).getCode(), ((CodeValueLookup<?>) country).getValue()));
        }
        return countries;
    }

    @Override
    public Map<String, Object> getAvailableStates(String countryCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("countryCd", countryCode);
        // The "StateProvCd" lookup takes the country under the key "countryCd", and the facade's
        // map is returned as is.
        return lookupAccessFacade.getAvailableValues("StateProvCd", params);
    }

}
