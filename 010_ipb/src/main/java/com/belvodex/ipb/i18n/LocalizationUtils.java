package com.belvodex.ipb.i18n;

import java.util.Locale;

/**
 * Helpers for the names and locale codes of localized properties.
 */
public final class LocalizationUtils {

    private LocalizationUtils() {
    }

    /** The bundle name, when it is one (not blank); otherwise an IllegalArgumentException. */
    public static String checkBundleName(String bundleName) {
        if (bundleName == null || bundleName.trim().isEmpty()) {
            throw new IllegalArgumentException("A bundle name is required");
        }
        return bundleName;
    }

    /** The code of the locale, such as "en_US". */
    public static String getLocaleCd(Locale locale) {
        return locale.toString();
    }
}
