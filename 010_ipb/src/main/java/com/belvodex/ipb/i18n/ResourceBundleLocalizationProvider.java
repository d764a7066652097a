package com.belvodex.ipb.i18n;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of a resource bundle of the class path in a locale; an empty map when there is no such bundle.
 */
public class ResourceBundleLocalizationProvider implements LocalizationProvider {

    @Override
    public Map<String, String> getBundle(String bundleName, Locale locale) {
        Map<String, String> texts = new LinkedHashMap<String, String>();
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);
            for (String key : bundle.keySet()) {
                texts.put(key, bundle.getString(key));
            }
        } catch (MissingResourceException e) {
            return texts;
        }
        return texts;
    }
}
