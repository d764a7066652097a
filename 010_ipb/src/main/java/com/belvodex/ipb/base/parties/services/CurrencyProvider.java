package com.belvodex.ipb.base.parties.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Currency;
import java.util.List;
import java.util.Map;

/**
 * Service to get list of available currencies
 * <p/>
 */
@CanExtend
@CanInvoke
public interface CurrencyProvider {

    /**
     * Find All Currencies for all Countries
     *
     * @return All Currencies for all countries
     */
    List<Currency> findAllCurrencies();

    /**
     * Find Currencies for specified Country
     *
     * @param countryCd Code of Country
     * @return Currencies for specified Country
     */
    List<Currency> findAllCurrenciesByCountry(String countryCd);

    /**
     * Find Default Currency for all Country
     *
     * @return Default Currency for all Country
     */
    public Map<String, Currency> findAllDefaultCurrencies();

    /**
     * Find Default Currency for specified Country
     *
     * @param countryCd Code of Country
     * @return Default Currency for specified Country
     */
    public Currency findDefaultCurrencyByCountry(String countryCd);

    /**
     * @deprecated Use {@link #findDefaultCurrencyByCountry(String)}
     */
    @Deprecated
    public Currency findCurrencyByCountryCd(String countryCd);

}
