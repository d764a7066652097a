package com.belvodex.ipb.jsf.bindings;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.facelets.CurrencySelectorHandler;

import java.util.List;

/**
 * The countries of the currency selector: those selected in the country and state selection.
 */
@CanInvoke
public class GeographyCountryResolverWorker implements CurrencySelectorHandler.CountryResolverWorker {

    private GeographyDataHolder geographyDataHolder;

    @Override
    public List<String> getCountries() {
        return geographyDataHolder.getSelectedCountries();
    }

    public void setGeographyDataHolder(GeographyDataHolder geographyDataHolder) {
        this.geographyDataHolder = geographyDataHolder;
    }
}
