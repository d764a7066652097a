package com.belvodex.ipb.eisa.utils.i18n;

import com.belvodex.istf.config.PropertyProvider;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Translates the labels of the pages into the language of the run (setting test.language): classpath bundle
 * i18n/labels_<language>.properties; a label without a translation stays as it is.
 */
public final class I18nResolver {
    public static String dateFormatPattern = PropertyProvider.getProperty("date.format.pattern", "MM/dd/yyyy");
    private static final ResourceBundle LABELS = load();

    private I18nResolver() {
    }

    private static ResourceBundle load() {
        String language = PropertyProvider.getProperty("test.language");
        try {
            return language == null ? null : ResourceBundle.getBundle("i18n/labels_" + language);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    public static String i18n(String label) {
        return LABELS != null && LABELS.containsKey(label) ? LABELS.getString(label) : label;
    }
}
