package com.belvodex.ipb.policy.core.premiums.domain;

/**
 * The root premium holder of a policy.
 */
public interface RootPremiumHolder extends PremiumHolder {

}
