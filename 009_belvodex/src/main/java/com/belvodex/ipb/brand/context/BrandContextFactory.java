package com.belvodex.ipb.brand.context;

import com.belvodex.ipb.base.context.services.ContextFactory;
import com.belvodex.ipb.base.context.services.ContextStore;

import java.util.Collections;
import java.util.List;

/**
 * Builds the brand context of a user: the configured accessible brands ("NONE", the default, lets the brand
 * filter pass every brand).
 */
public class BrandContextFactory implements ContextFactory<BrandContext> {

    private List<String> accessibleBrandCodes = Collections.singletonList("NONE");

    private ContextStore store;

    @Override
    public BrandContext buildContext() {
        return new BrandContext(accessibleBrandCodes);
    }

    @Override
    public Class<BrandContext> getContextType() {
        return BrandContext.class;
    }

    @Override
    public ContextStore getStore() {
        return store;
    }

    public void setStore(ContextStore store) {
        this.store = store;
    }

    public void setAccessibleBrandCodes(List<String> accessibleBrandCodes) {
        this.accessibleBrandCodes = accessibleBrandCodes;
    }
}
