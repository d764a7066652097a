package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

/**
 * The localized labels of true and false, from META-INF/bundles/com/belvodex/ipb/jsf/utils/BooleanValueUtil.
 */
@CanInvoke
public class BooleanValueUtil {

    private static final String BUNDLE = "META-INF/bundles/com/belvodex/ipb/jsf/utils/BooleanValueUtil";

    protected BooleanValueUtil() {
    }

    /**
     * The label in the current user's locale, through the resource bundle loader; null gives an
     * empty label.
     */
    public static String getLabel(Boolean value) throws IOException {
        if (value == null) {
            return "";
        }
        return BeanLookupUtil.getResourceBundleLoader().load(BUNDLE, false).getString(value.toString());
    }

    /**
     * As getLabel, but "Yes" or "No" when the label cannot be had (no loader or no bundle yet).
     */
    public static String getLabelSafe(boolean value) {
        try {
            return getLabel(value);
        } catch (IOException | RuntimeException e) {
            return value ? "Yes" : "No";
        }
    }
}
