package com.belvodex.ipb.policy.domain;

/**
 * An object that belongs to a quote variation.
 */
public interface QuoteVariationAware {

    QuoteVariation getQuoteVariation();
}
