/*
 * Display-only converter: getAsString runs the value's string form through a Formatter, and
 * getAsObject returns the submitted text unchanged. The formatter is stored directly at index 0 of
 * the saved state array and read back from it on restore. isTransient always reports false and
 * setTransient ignores its argument.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.format.Formatter;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converter class for {@link Formatter}.
 * <p>
 * Subclasses may set up their own formatter in the constructor using
 * {@link #setFormatter(Formatter)}.
 * </p>
 * 
 */
@CanInvoke
public class FormatConverter implements Converter, StateHolder {
    private Formatter formatter;

    public FormatConverter() {
    }

    public FormatConverter(Formatter formatter) {
        this.formatter = formatter;
    }

    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        return value;
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
        // A null value or a missing formatter renders as the empty string.
        return (((value != null) && (value.toString() != null) && (formatter != null)) ? formatter.format(value.toString()) : "");
    }

    public Object saveState(FacesContext context) {
        Object[] state = new Object[1];
        state[0] = formatter;
        return state;
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] objects = (Object[]) state;
        formatter = (Formatter) objects[0];
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

    public boolean isTransient() {
        return false;
    }

    public void setTransient(boolean newTransientValue) {
    }
}
