/*
 * Lists endorsement subtypes, each fixing at construction whether premium is calculated. Two
 * further checks work separately from that flag: a name-based premium-bearing check and a display
 * label looked up from a resource bundle.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.util.Arrays;
import java.util.Collection;

/**
 * Endorsement Subtypes
 */
@CanInvoke
public enum PolicyTransactionSubtype {
    premiumBearing(true),
    nonPremiumBearing(false),
	premiumAdjustment(true),
    UBI(true),
    spin(true),
    split(true),
    EXT(true),
    UDT(true),
    ANN(true);

    private static final String RESOURCE_NAME = "com/belvodex/ipb/policy/domain/PolicyTransactionSubtype";

    private final boolean calculatePremium;

    PolicyTransactionSubtype(boolean calculatePremium) {
        this.calculatePremium = calculatePremium;
    }

    /**
     * Membership is by constant name and ignores calculatePremium, so premiumAdjustment, EXT, UDT
     * and ANN calculate premium while isPremiumBearing returns false for them.
     */
    public static final Collection<String> PREMIUM_BEARING_NAMES = Arrays.asList(premiumBearing.name(), UBI.name(), spin.name(), split.name());

    public boolean isPremiumBearing() {
        return PREMIUM_BEARING_NAMES.contains(name());
    }

    public String getDisplayValue() {
        // The constant name is both the bundle key and the third argument passed to the lookup.
        return ResourceBundleUtils.getString(RESOURCE_NAME, name(), name());
    }

    public boolean calculatePremium() {
        return calculatePremium;
    }
}
