/*
 * Appends the bundle name and resource key to localized display values so that the UI can show
 * where each text comes from. A per-thread debug flag, false by default and switched with
 * updateDebugMode, decides whether values are decorated; when the flag is off, every method
 * returns the value unchanged. formatBundleName shortens bundle names to the part after the last
 * slash.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;

/**
 * DisplayResourceKeyUtils contains some utilitary methods used by Resource Bundle loaders to allow the displaying of the resource
 * keys in the portal application.
 * 
 */
@CanInvoke
public class DisplayResourceKeyUtils {

    private static final String PREFIX = "[";
    private static final String SUFFIX = "]";
    private static final String POINT = ".";
    private static final String SLASH = "/";

    public static final String SESSION_SCOPE_ATTRIBUTE_NAME = "displayResourceKey";
    private static final String ENVIRONMENT_TYPE = System.getProperty("ENVIRONMENT_TYPE", "dev");
    /**
     * Each thread starts with false, so decoration must be switched on separately in every thread
     * that should show keys.
     */
    private static ThreadLocal<Boolean> resourceKeyDebugMode = new ThreadLocal<Boolean>() {

        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    /**
     * Keys present in the "l10n" bundle are never decorated, even in debug mode. Otherwise, in
     * debug mode, value "Name" with bundle "labels/common" and key "k" becomes "Name[common.k]".
     */
    public static String displayResourceKeyForLabel(String bundleName, String value, String key) {
        //check if there is an entry in l10n.properties
        ResourceBundle myBundle = ResourceBundle.getBundle("l10n");
        if (myBundle.containsKey(key)) {
            return value;
        }
        bundleName = formatBundleName(bundleName);
        if (debugModeStatus()) {
            StringBuilder sb = new StringBuilder();
            sb.append(value).append(PREFIX).append(bundleName).append(POINT).append(key).append(SUFFIX);
            return sb.toString();
        } else {
            return value;
        }
    }

    /**
     * In debug mode, each entry is rewritten in place through Map.Entry.setValue, so the caller's
     * own map is changed and also returned. The builder is emptied after each entry so that values
     * don't run together.
     */
    public static Map<String, String> displayResourceKeyForLabel(String bundleName, Map<String, String> values) {
        bundleName = formatBundleName(bundleName);
        if (debugModeStatus()) {
            StringBuilder sb = new StringBuilder();
            Iterator iter = values.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                sb.append(entry.getValue()).append(PREFIX).append(bundleName).append(POINT).append(entry.getKey()).append(SUFFIX);
                entry.setValue(sb.toString());
                sb.delete(0, sb.length());
            }
            return values;
        } else {
            return values;
        }

    }

    public static String displayResourceKeyForLookups(String value, String key) {
        if (debugModeStatus()) {
            StringBuilder sb = new StringBuilder();
            sb.append(value).append(PREFIX).append(key).append(SUFFIX);
            return sb.toString();
        } else {
            return value;
        }
    }

    /**
     * Tags the value with the first bundle, in array order, that contains the key. If no bundle
     * contains it, only "[key]" is appended. A null value is returned as it is.
     */
    public static String displayResourceKeyForBamMessages(String value, String key, String[] bundleNames, Locale locale) {
        if (debugModeStatus() && value != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bundleNames.length; i++) {
                ResourceBundle bundle = ResourceBundle.getBundle(bundleNames[i], locale);
                if (bundle != null && bundle.containsKey(key)) {
                    sb.append(value).append(PREFIX).append(formatBundleName(bundleNames[i])).append(POINT).append(key).append(SUFFIX);
                    return sb.toString();
                }
            }
            sb.append(value).append(PREFIX).append(key).append(SUFFIX);
            return sb.toString();
        } else {
            return value;
        }
    }

    /**
     * For example, "i18n/labels" becomes "labels", and a name with no slash is returned unchanged.
     */
    public static String formatBundleName(String bundleName) {
        if (bundleName.contains(SLASH)) {
            bundleName = StringUtils.substringAfterLast(bundleName, SLASH);
        }
        return bundleName;
    }

    public static void updateDebugMode(boolean debugMode) {
        if (resourceKeyDebugMode.get() != debugMode) {
            resourceKeyDebugMode.set(debugMode);
        }
    }

    public static boolean debugModeStatus() {
        return resourceKeyDebugMode.get();
    }

}
