/*
 * Looks up localized strings by key from java.util.ResourceBundle families. A null bundle, a
 * missing key, a missing bundle or other exceptions inside a lookup are logged at debug level, and
 * the caller's default is returned instead. The overloads differ in how the bundle is found: a
 * given bundle, a named bundle for an explicit locale, or a named bundle for the locale of the
 * "i18n" bean from SpringBeanLookupUtil. The varargs overloads pass the result, or the default,
 * through MessageFormat. getStrings dumps a whole bundle into an ordered map.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods for resolving locale-sensitive string values from {@link ResourceBundle}'s and properties
 *
 */
@CanInvoke
public class ResourceBundleUtils {

    private static final Logger log = LoggerFactory.getLogger(ResourceBundleUtils.class);

    /**
     * A missing key makes bundle.getString throw MissingResourceException, and a non-string value
     * makes it throw ClassCastException; both end in the default.
     */
    public static String getString(ResourceBundle bundle, String key, String defaultValue) {
        try {
            if (bundle == null) {
                return defaultValue;
            }
            return bundle.getString(key);
        } catch (Exception e) {
            log.debug("ResourceBundle value could not be resolved by key = {}. Returning unlocalized (default) value = {}.", key, defaultValue);
            return defaultValue;
        }
    }

    public static String getString(String resourcename, Locale locale, String key, String defaultValue) {
        try {
            // getBundle throws MissingResourceException when no bundle exists for the name, and
            // that is caught below. Otherwise the value, or the default, is passed with the bundle
            // name and key to DisplayResourceKeyUtils.
            ResourceBundle myBundle = ResourceBundle.getBundle(resourcename, locale);
            return DisplayResourceKeyUtils.displayResourceKeyForLabel(resourcename, getString(myBundle, key, defaultValue), key);
        } catch (Exception e) {
            log.debug("Could not find localized value by key = {} from resource = {} for locale = {}. Returning default value = {}",
                    key, resourcename, locale == null ? null : locale.getDisplayName(), defaultValue);
            return defaultValue;
        }
    }

    /**
     * Get Strings from a Resource bundle for a given Locale
     * @return Strings Map
     */
    public static Map<String, String> getStrings(String resourcename, Locale locale) {
        // LinkedHashMap keeps the order of the bundle's key enumeration. If the bundle can't be
        // loaded, the map comes back empty rather than null.
        Map<String, String> propertiesMap = new LinkedHashMap<>();
        try{
            ResourceBundle myBundle = ResourceBundle.getBundle(resourcename, locale);
            if (myBundle != null) {
                Enumeration<String> keys = myBundle.getKeys();
                while (keys.hasMoreElements()) {
                    String key = keys.nextElement();
                    // Every enumerated key exists, so the "" fallback only applies when a value is
                    // not a string.
                    propertiesMap.put(key, getString(myBundle, key, ""));
                }
            }
        } catch (Exception e) {
            log.debug("Could not find localization resource by resourceName = {} for locale = {}", resourcename, locale == null ? null : locale.getDisplayName());
        }
        return propertiesMap;
    }


    public static String getString(String resourcename, String key, String defaultValue) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The "services" bundle's noFallBackControl value decides the search mode.
            // Boolean.parseBoolean is true only for "true", in any case, so a missing key yields
            // false and selects the no-fallback branch.
            Boolean value = Boolean.parseBoolean(getString("services", SpringBeanLookupUtil.getInternationalization().getLocale(),
                    "noFallBackControl",
                    "false"));
            if (!value) {
                // The no-fallback control searches only the candidates of the requested locale,
                // never the JVM default locale, and only .properties files.
                ResourceBundle myBundle = ResourceBundle.getBundle(resourcename,
                        SpringBeanLookupUtil.getInternationalization().getLocale(),
                        classLoader,
                        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
                return DisplayResourceKeyUtils.displayResourceKeyForLabel(resourcename, getString(myBundle, key, defaultValue), key);
            } else {
                // The standard control may fall back to the JVM default locale. In this branch the
                // value is not passed through DisplayResourceKeyUtils.
                ResourceBundle myBundle = ResourceBundle.getBundle(resourcename,
                        SpringBeanLookupUtil.getInternationalization().getLocale(),
                        classLoader);
                return getString(myBundle, key, defaultValue);
            }
        } catch (Exception e) {
            log.debug("Localized value for resource = {} with key = {} could not be resolved. Returning unlocalized (default) value = {}",
                    resourcename, key, defaultValue);
            return defaultValue;
        }
    }


    /**
     * Both a bundle value and the default are used as MessageFormat patterns. For example, a
     * missing key with the default "Hello {0}" and the argument "Bob" gives "Hello Bob", and
     * single quotes follow MessageFormat quoting.
     */
    public static String getString(ResourceBundle bundle, String key, String defaultValue, Object... args) {
        return formatValue(getString(bundle, key, defaultValue), args);
    }

    public static String getString(String resourcename, Locale locale, String key, String defaultValue, Object... args) {
        try {
            ResourceBundle myBundle = ResourceBundle.getBundle(resourcename, locale);
            return getString(myBundle, key, defaultValue, args);
        } catch (Exception e) {
            // The default is formatted too, so placeholders get filled whether or not the bundle
            // loaded.
            String defaultVal = formatValue(defaultValue, args);
            log.debug("Localized value for locale = {} and resource = {} with key = {} could not be resolved. Returning unlocalized (default) value = {}",
                    locale == null ? null : locale.getDisplayName(), resourcename, key, defaultVal);
            return defaultVal;
        }
    }


    public static String getString(String resourcename, String key, String defaultValue, Object... args) {
        try {
            // Only NullPointerException is caught here, since the inner overload already handles
            // bundle and key failures. The exception is the last log argument, so SLF4J logs its
            // stack trace.
            return getString(resourcename, SpringBeanLookupUtil.getInternationalization().getLocale(), key, defaultValue, args);
        } catch (NullPointerException exception) {
            String defaultVal = formatValue(defaultValue, args);
            log.debug("Localized value for resource = {} with key = {} could not be resolved. Returning unlocalized (default) value = {}",
                    resourcename, key, defaultVal, exception);
            return defaultVal;
        }
    }

    /**
     * A null default stays null instead of being handed to MessageFormat.format.
     */
    private static String formatValue(String defaultValue, Object... args) {
        return defaultValue == null ? null : MessageFormat.format(defaultValue, args);
    }


    /**
     * Looks up {@code I18n} bean from Spring context and returns it
     *
     * @return   {@link com.belvodex.ipb.base.util.I18n}
     * @deprecated use {@link com.belvodex.ipb.base.util.SpringBeanLookupUtil#getInternationalization()}
     */
    @Deprecated
    public static I18n getI18n() {
        return SpringBeanLookupUtil.getInternationalization();
    }

}
