package com.belvodex.ipb.policy.core.premiums.domain;

/**
 * The kinds of premium amounts a premium entry holds.
 */
public enum PremiumType {
    PREMIUM,
    FEE,
    TAX
}
