package com.belvodex.ipb.policy.domain;

import java.util.Map;

/**
 * The context of an operation on a policy bundle: the bundle and its quotes by policy number.
 */
public class PolicyBundleContext<BUNDLE extends PolicyBundle> {

    private final BUNDLE bundle;

    private final Map<String, PolicySummary> quotes;

    public PolicyBundleContext(BUNDLE bundle, Map<String, PolicySummary> quotes) {
        this.bundle = bundle;
        this.quotes = quotes;
    }

    public BUNDLE getBundle() {
        return bundle;
    }

    public Map<String, PolicySummary> getQuotes() {
        return quotes;
    }
}
