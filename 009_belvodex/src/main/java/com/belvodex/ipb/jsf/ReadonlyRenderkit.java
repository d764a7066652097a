/*
 * Wraps a render kit and forwards renderer lookups to it. A lookup for renderer type
 * com.eis.ReadonlyRenderer is made under the javax.faces.Input family, whatever family was
 * requested.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitWrapper;
import javax.faces.render.Renderer;

@Internal
public final class ReadonlyRenderkit extends RenderKitWrapper {
    
    private RenderKit wrapped;
    
    public ReadonlyRenderkit(RenderKit wrapped) {
        this.wrapped = wrapped;
    }
    
    @Override
    public Renderer getRenderer(String family, String rendererType) {
    	if("com.eis.ReadonlyRenderer".equals(rendererType)) {
    		
            // the readonly renderer is registered for the input family
            family = "javax.faces.Input";
    	}
        // super.getRenderer passes the possibly replaced family on to the wrapped kit.
        return super.getRenderer(family, rendererType);
    }
    
    @Override
    public RenderKit getWrapped() {
        return this.wrapped;
    }

	
}
