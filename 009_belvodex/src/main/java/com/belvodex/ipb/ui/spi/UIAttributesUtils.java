package com.belvodex.ipb.ui.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.context.FacesContext;

@CanInvoke
public class UIAttributesUtils {

    protected UIAttributesUtils() {
    }

    /**
     * Evaluates an EL expression such as "#{a and b}" in the current faces context.
     */
    public static Object evaluateExpression(String expression) {
        FacesContext context = FacesContext.getCurrentInstance();
        return context.getApplication().evaluateExpressionGet(context, expression, Object.class);
    }
}
