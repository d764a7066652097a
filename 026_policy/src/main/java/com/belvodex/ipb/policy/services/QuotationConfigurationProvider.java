/*
 * Declares one lookup returning the days for quote expiration for a given policy lookup context.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.lookups.ctx.PolicyLookupRequestContext;

@Internal
public interface QuotationConfigurationProvider {
    Integer getDaysForQuoteExpiration(PolicyLookupRequestContext lookekUpCtx);
}
