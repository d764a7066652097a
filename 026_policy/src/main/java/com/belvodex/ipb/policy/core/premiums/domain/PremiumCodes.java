package com.belvodex.ipb.policy.core.premiums.domain;

/**
 * The codes under which premium entries are kept in a premium holder's map.
 */
public enum PremiumCodes {

    grossWrittenPremium,

    quoterPremium,

    /** The adjustment that a premium override adds. */
    overrideAdj;

    /** The key of the entries of this code: the constant's name. */
    public String getPremiumCd() {
        return name();
    }
}
