package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import javax.faces.context.FacesContext;

@CanInvoke
public class ConditionalValidationUtil {

    private static final String AJAX_SOURCE = "javax.faces.source";

    protected ConditionalValidationUtil() {
    }

    /**
     * True when the request was submitted by a component whose client id ends with the trigger,
     * e.g. a button "form:skipValidation".
     */
    public static boolean skipValidation(FacesContext context, String trigger) {
        Map<String, String> params = context.getExternalContext().getRequestParameterMap();
        String source = params.get(AJAX_SOURCE);
        if (source != null && source.endsWith(trigger)) {
            return true;
        }
        for (String name : params.keySet()) {
            if (name.endsWith(trigger)) {
                return true;
            }
        }
        return false;
    }
}
