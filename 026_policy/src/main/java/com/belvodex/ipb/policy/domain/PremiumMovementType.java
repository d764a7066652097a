package com.belvodex.ipb.policy.domain;

/**
 * The kinds of premium movements: premium added to or returned from a policy.
 */
public enum PremiumMovementType {
    added,
    returned
}
