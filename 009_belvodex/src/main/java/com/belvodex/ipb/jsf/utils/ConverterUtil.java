package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

@CanInvoke
public class ConverterUtil {

    private static final String BUNDLES = "META-INF/bundles/";

    protected ConverterUtil() {
    }

    /**
     * An error message from the bundle named after the converter class (or the nearest superclass
     * that has the key), e.g. META-INF/bundles/com/belvodex/ipb/jsf/converters/EnumLabelConverter,
     * formatted with the arguments. An unknown id gives the id itself.
     */
    public static FacesMessage getMessage(FacesContext context, Class<?> converterClass, String messageId, Object... args) {
        String text = null;
        for (Class<?> c = converterClass; text == null && c != null && c != Object.class; c = c.getSuperclass()) {
            text = ResourceBundleUtils.getString(BUNDLES + c.getName().replace('.', '/'), messageId, null, args);
        }
        if (text == null) {
            text = messageId;
        }
        return new FacesMessage(FacesMessage.SEVERITY_ERROR, text, text);
    }
}
