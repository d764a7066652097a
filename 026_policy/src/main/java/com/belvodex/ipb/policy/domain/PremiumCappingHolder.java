package com.belvodex.ipb.policy.domain;

/**
 * An object that holds a premium capping: a coverage, a risk item or a policy detail.
 */
public interface PremiumCappingHolder {

    PremiumCapping getPremiumCapping();
}
