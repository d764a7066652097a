/*
 * Keeps the stylesheet palette in step with the brand context. On each brand context change event,
 * a locked brand context sets the palette resolved for one of its locked brand codes. An unlocked
 * one clears the palette. Both collaborators must be injected before events arrive.
 */
package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.context.events.ContextChangedEvent;
import com.belvodex.ipb.base.context.services.ContextManager;
import com.belvodex.ipb.base.datatypes.resolver.BrandResolver;
import com.belvodex.ipb.brand.context.BrandContext;
import com.belvodex.ipb.jsf.context.StylesheetContext;

import org.springframework.context.ApplicationListener;

@CanExtend
@CanInvoke
public class PaletteConfiguration implements ApplicationListener<ContextChangedEvent<BrandContext>> {

    protected ContextManager contextManager;
    private BrandResolver brandResolver;

    @Override
    public void onApplicationEvent(ContextChangedEvent<BrandContext> event) {
        StylesheetContext styleCtx = contextManager.retrieve(StylesheetContext.class);
        BrandContext brandCtx = (BrandContext) event.getSource();

        if (brandCtx.isLocked()) {
            // Only the first code from the locked set's iterator is used, so with several locked
            // brands the choice follows the set's iteration order.
            styleCtx.setPalette(brandResolver.resolvePaletteForBrand(brandCtx.getLockedBrandCodes().iterator().next()));
        }
        else {
            // A null palette is set whenever the brand context is unlocked.
            styleCtx.setPalette(null);
        }
    }

    public void setContextManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    public void setBrandResolver(BrandResolver brandResolver) {
        this.brandResolver = brandResolver;
    }
}
