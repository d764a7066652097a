/*
 * Maps a configurable placeholder string to null and back, so a JSF field can show a "nothing
 * selected" text while the model holds null. getAsObject turns the placeholder into null.
 * getAsString renders null as the placeholder and other values via toString.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

@CanInvoke
public class NullableStringConverter implements Converter, Serializable {
    private static final long serialVersionUID = -100253762827658977L;

    private String nullAsStringValue;

    private static final String nullString_MESSAGE = "META-INF/bundles/com/belvodex/ipb/jsf/converters/NullableStringConverter";

    public NullableStringConverter() {
        nullAsStringValue = "";
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        // Only an exact, case-sensitive match with the placeholder becomes null; with the default
        // "" an empty submission is stored as null, and any other text passes through unchanged.
        return nullAsStringValue.equals(value) ? (String) null : value;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
        // In both branches below, null renders as nullAsStringValue, because the first branch runs
        // only when the lookup returned that same value.
        String localisedNoneSelected = ResourceBundleUtils.getString(nullString_MESSAGE, "noneSelected", nullAsStringValue);
        if ((localisedNoneSelected != null) && localisedNoneSelected.equals(nullAsStringValue)) { // if not found
            return ((null == value) ? localisedNoneSelected : value.toString());
        }
        return (null == value) ? nullAsStringValue : value.toString();
    }

    public String getNullAsStringValue() {
        return nullAsStringValue;
    }

    /**
     * @param nullAsStringValue string to use for <null>
     */
    public void setNullAsStringValue(String nullAsStringValue) {
        if ("<none selected>".equals(nullAsStringValue)) {
            String localisedNoneSelected = ResourceBundleUtils.getString(nullString_MESSAGE, "noneSelected", nullAsStringValue);
            this.nullAsStringValue = localisedNoneSelected;
        } else {
            this.nullAsStringValue = nullAsStringValue;
        }
    }
}
