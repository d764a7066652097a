package com.belvodex.ipb.base.parties.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The currencies of the countries as the Java platform knows them: each country's currency is its default (and
 * only) currency.
 */
public class LocaleCurrencyProvider implements CurrencyProvider {

    @Override
    public List<Currency> findAllCurrencies() {
        List<Currency> currencies = new ArrayList<Currency>(Currency.getAvailableCurrencies());
        Collections.sort(currencies, new Comparator<Currency>() {
            public int compare(Currency a, Currency b) {
                return a.getCurrencyCode().compareTo(b.getCurrencyCode());
            }
        });
        return currencies;
    }

    @Override
    public List<Currency> findAllCurrenciesByCountry(String countryCd) {
        Currency currency = findDefaultCurrencyByCountry(countryCd);
        return currency == null ? Collections.<Currency>emptyList() : Collections.singletonList(currency);
    }

    /** The default currency of each country, by country code. */
    @Override
    public Map<String, Currency> findAllDefaultCurrencies() {
        Map<String, Currency> currencies = new TreeMap<String, Currency>();
        for (String country : Locale.getISOCountries()) {
            Currency currency = findDefaultCurrencyByCountry(country);
            if (currency != null) {
                currencies.put(country, currency);
            }
        }
        return currencies;
    }

    /** The currency of the country, or null for an unknown country or one without a currency. */
    @Override
    public Currency findDefaultCurrencyByCountry(String countryCd) {
        try {
            return Currency.getInstance(new Locale("", countryCd));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    @Deprecated
    public Currency findCurrencyByCountryCd(String countryCd) {
        return findDefaultCurrencyByCountry(countryCd);
    }
}
