package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import javax.faces.component.UIComponent;

@CanInvoke
public class JsfComponentUtil {

    protected JsfComponentUtil() {
    }

    /**
     * Appends the text to the attribute's current value, e.g. a further style class.
     */
    public static void addToAttribute(UIComponent component, String name, String text) {
        Map<String, Object> attributes = component.getAttributes();
        Object current = attributes.get(name);
        attributes.put(name, current == null ? text : current + text);
    }
}
