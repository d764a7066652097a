package com.belvodex.ipb.docgen.ui.jsf.tag;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Component helpers for the docgen tags, which build their children while rendering.
 */
@CanInvoke
public final class FacesUtils {

    private FacesUtils() {
    }

    /**
     * Creates a component of a registered component type.
     */
    public static UIComponent createComponent(FacesContext context, String componentType) {
        return context.getApplication().createComponent(componentType);
    }

    /**
     * Encodes a rendered component with all its children.
     */
    public static void encodeRecursive(FacesContext context, UIComponent component) throws IOException {
        component.encodeAll(context);
    }

}
