package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.context.FacesContext;
import javax.faces.view.facelets.FaceletContext;

@CanInvoke
public class FaceletContextUtil {

    protected FaceletContextUtil() {
    }

    /**
     * The facelet context of the view being built, or null outside a view build.
     */
    public static FaceletContext getContext(FacesContext ctx) {
        return ctx == null ? null : (FaceletContext) ctx.getAttributes().get(FaceletContext.FACELET_CONTEXT_KEY);
    }

    public static String getRequestContextPath() {
        return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
    }
}
