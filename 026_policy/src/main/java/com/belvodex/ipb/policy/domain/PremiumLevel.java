package com.belvodex.ipb.policy.domain;

/**
 * The levels at which premiums are held.
 */
public enum PremiumLevel {
    coverage
}
