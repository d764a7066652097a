/*
 * Enumerates the billing types and resolves their display text from one resource bundle, keyed by
 * constant name.
 */
package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.util.Locale;

@CanInvoke
public enum BillingType {
    direct, mortgageeBilled, agency;

    private static final String RESOURCE_NAME = "META-INF/bundles/com/belvodex/ipb/base/billing/domain/BillingType";

    public String getName() {
        return name();
    }

    public String getLocalizedDescription(Locale locale) {
        return ResourceBundleUtils.getString(RESOURCE_NAME, locale, getName(), getName());
    }

    public String getLocalizedDescription() {
        return ResourceBundleUtils.getString(RESOURCE_NAME, getName(), getName());
    }

    /**
     * Takes a raw name rather than a constant, so callers that hold only a stored string get the
     * same lookup without converting to the enum.
     */
    public static String getTypeDisplay(String name) {
        return ResourceBundleUtils.getString(RESOURCE_NAME, name, name);
    }
}
