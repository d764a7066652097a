package com.belvodex.ipb.policy.domain;

/**
 * An object that holds a premium override: a policy or a coverage.
 */
public interface PremiumOverrideHolder {

    PremiumOverrideEntity getPremiumOverrideEntity();

    void setPremiumOverrideEntity(PremiumOverrideEntity premiumOverrideEntity);
}
