/*
 * Produces lookup maps from string code to code-value entry: one built from a product-code
 * context, the other from a territory context.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.policy.lookups.ctx.TerritoryLookupContext;
import com.belvodex.ipb.product.lookups.ctx.ProductCodeLookupContext;

import java.util.Map;

@Internal
public interface PolicyLookupService {

    /**
     * The context object passed in decides which values the returned map holds.
     */
    Map<String, CodeValueLookup> getLookupValues(ProductCodeLookupContext lookupContext);

    Map<String, CodeValueLookup> getTerritoryValues(TerritoryLookupContext lookupContext);

}
