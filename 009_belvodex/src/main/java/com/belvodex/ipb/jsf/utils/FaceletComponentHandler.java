package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.ComponentHandler;
import javax.faces.view.facelets.FaceletContext;

/**
 * A component that sets itself up while Facelets builds the view: the tag handler calls
 * {@link #onComponentCreated} once the component is created and {@link #onComponentPopulated}
 * once its attributes and children are applied.
 */
@CanInvoke
public interface FaceletComponentHandler {

    void onComponentCreated(FacesContext ctx, UIComponent parent);

    void onComponentPopulated(FacesContext ctx, UIComponent parent);

    /**
     * The component handler of the taglib tags whose components implement FaceletComponentHandler.
     */
    @CanExtend
    class Handler extends ComponentHandler {

        public Handler(ComponentConfig config) {
            super(config);
        }

        @Override
        public void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
            super.onComponentCreated(ctx, c, parent);
            if (c instanceof FaceletComponentHandler) {
                ((FaceletComponentHandler) c).onComponentCreated(ctx.getFacesContext(), parent);
            }
        }

        @Override
        public void onComponentPopulated(FaceletContext ctx, UIComponent c, UIComponent parent) {
            super.onComponentPopulated(ctx, c, parent);
            if (c instanceof FaceletComponentHandler) {
                ((FaceletComponentHandler) c).onComponentPopulated(ctx.getFacesContext(), parent);
            }
        }
    }
}
