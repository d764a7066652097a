/*
 * Converts between "month/year" text and Date for components whose "value" binding is Date-typed,
 * either by declared type or by the class of its current value. For other bindings, submitted text
 * passes through and model values render with toString. Parsing failures of any runtime kind
 * become one invalidDate ConverterException.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.ConverterUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.el.ValueBinding;

/**
 * Converter for credit card expiration dates. A Date model value bound to the component
 * is presented in the month/year format.
 * 
 */
@Deprecated
@CanInvoke
public class ExpiryDateConverter implements Converter, Serializable {
    private static final long serialVersionUID = 1173436385879L;

    public static final String CONVERTER_ID = "efExpiryDateConverter";
    
    private static final String MESSAGE_ID_INVALID_DATE = "invalidDate";

    public ExpiryDateConverter() {
    }

    /**
     * When the binding is Date-typed, the submitted "month/year" text is parsed into a Date on the
     * first day of that month. Any other binding type returns the text as submitted.
     */
    public Object getAsObject(final FacesContext context, final UIComponent component, final String value)
            throws ConverterException {
        final ValueBinding vb = component.getValueBinding("value");

        // Without a value binding both directions return null whatever the input.
        if (value == null || vb == null) {
            return null;
        }
        try {
            if (!attemptClass(context, vb, Date.class)) {
                return value;
            }
            // An empty or whitespace-only entry clears the Date.
            if (value.trim().length() == 0) {
                return null;
            }
            // "12/2026" splits into ["12", "2026"], giving year 2026, month index 11, day 1; extra
            // parts are ignored, and input without "/" fails on parts[1].
            String[] parts = value.trim().split("/");
            Calendar c = Calendar.getInstance();
            // clear() zeroes the time fields, so the result is midnight rather than the current
            // time of day.
            c.clear();
            // Non-lenient mode makes getTime throw for a month such as 13 instead of rolling it
            // into the next year.
            c.setLenient(false);
            // Calendar.MONTH is zero-based, hence -1. Zero padding is optional: "3/2025" and
            // "03/2025" both give March 2025.
            c.set(Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[0].trim()) - 1, 1);
            return c.getTime();
        } catch (RuntimeException e) {
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_INVALID_DATE,
                    component.getId(), value), e);
        }
    }

    public String getAsString(final FacesContext context, final UIComponent component, final Object value)
            throws ConverterException {
        if (value instanceof String) {
            return (String) value;
        }
        final ValueBinding vb = component.getValueBinding("value");

        if (value == null || vb == null) {
            return null;
        }
        if (attemptClass(context, vb, Date.class)) {
            Date date = (Date) vb.getValue(context);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // MONTH is zero-based and no padding is added: March 2025 renders as "3/2025", which
            // getAsObject reads back.
            return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        }
        return value.toString();
    }

    /**
     * The declared type is checked first; only when it does not match is the bound value read, and
     * a null value then counts as not matching.
     */
    private boolean attemptClass(FacesContext context, ValueBinding vb, Class clazz) {
        Class boundType = vb.getType(context);
        if (clazz.isAssignableFrom(boundType)) {
            return true;
        }
        Object value = vb.getValue(context);
        if(value == null) { 
            return false;
        }
        Class valueType = value.getClass(); 
        if(clazz.isAssignableFrom(valueType)) {
            return true;
        }
        return false;
    }
}
