/*
 * Parses and formats Date and Number bindings with the date and number formats of the I18n bean,
 * fetched anew on each use. attemptClass decides the type from the binding's declared type or its
 * current value, and Date is tested before Number. Other types pass submitted text through and
 * render model values with toString, while parse failures become invalidDate or invalidNumber
 * ConverterExceptions.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.ConverterUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.el.ValueBinding;

/**
 * Locale aware converter for model values. Unlike simple Date and Number JSF converters, this converter
 * does not require an explicit format pattern and uses values from I18n service bean.
 * <p>
 * Only Date and Number model values are currently handled, all other classes
 * are converted to/from object's default string representation.
 * 
 */
@CanInvoke
public class LocaleValueConverter implements Converter, Serializable {
    private static final long serialVersionUID = 1173436385879L;

    public static final String CONVERTER_ID = "efLocaleValueConverter";

    private static final String MESSAGE_ID_INVALID_NUMBER = "invalidNumber";
    
    private static final String MESSAGE_ID_INVALID_DATE = "invalidDate";

    public LocaleValueConverter() {
    }

    public Object getAsObject(final FacesContext context, final UIComponent component, final String value)
            throws ConverterException {
        final ValueBinding vb = component.getValueBinding("value");

        // Without a value binding both directions return null.
        if (value == null || vb == null) {
            return null;
        }
        try {
            if (attemptClass(context, vb, Date.class)) {
                // Format.parseObject(String) fails only when nothing at the start parses, so
                // trailing text after a valid date is ignored.
                return getLocaleProvider().getDateFormat().parseObject(value);
            }
        } catch (ParseException e) {
            // The date error message also carries the expected pattern from I18n.
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_INVALID_DATE,
                    component.getId(), value, getLocaleProvider().getDateFormatPattern()), e);
        }
        try {
            // Non-Date, non-Number bindings keep the raw text, including an empty string; for a
            // Number binding an empty string fails with invalidNumber.
            if (!attemptClass(context, vb, Number.class)) {
                return value;
            }
            return getLocaleProvider().getNumberFormat().parseObject(value);
        } catch (ParseException e) {
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_INVALID_NUMBER,
                    component.getId(), value), e);
        }
    }

    public String getAsString(final FacesContext context, final UIComponent component, final Object value)
            throws ConverterException {
        // String model values are returned as they are, before the binding is even looked up.
        if (value instanceof String) {
            return (String) value;
        }
        final ValueBinding vb = component.getValueBinding("value");
        if (value == null || vb == null) {
            return null;
        }
        if (attemptClass(context, vb, Date.class)) {
            return getLocaleProvider().getDateFormat().format(value);
        } else if (attemptClass(context, vb, Number.class)) {
            return getLocaleProvider().getNumberFormat().format(value);
        }
        return value.toString();
    }

    /**
     * Retrieves locale provider from BeanLookupUtil.
     * 
     * @return locale provider object
     */
    private I18n getLocaleProvider() {
        // No caching: every parse and format call performs a fresh lookup.
        return BeanLookupUtil.getInternationalization();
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
