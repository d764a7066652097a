package com.belvodex.ipb.policy.core.premiums.domain;

import com.belvodex.ipb.policy.domain.PremiumEntry;

import java.util.Map;

/**
 * An object that holds premium entries keyed by premium code.
 */
public interface PremiumHolder {

    Map<String, PremiumEntry> getPremiums();
}
