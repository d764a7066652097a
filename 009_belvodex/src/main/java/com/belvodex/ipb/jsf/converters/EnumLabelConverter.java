/*
 * Maps between enum constants and the localized labels that EnumUtil.getEnumItems produces for the
 * enum class behind the component's "value" binding. getAsString finds the item whose value equals
 * the model value and returns its trimmed label, and getAsObject does the reverse by comparing
 * trimmed labels without regard to case. Both directions throw a ConverterException carrying a
 * ConverterUtil message when the enum class resolves to null, when the items cannot be loaded, or
 * when nothing matches.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.EnumUtil;
import com.belvodex.ipb.jsf.utils.ConverterUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

/**
 * Converter to display localized labels for enumerated type fields.
 * 
 */
@CanInvoke
public class EnumLabelConverter implements Converter, Serializable {
    private static final long serialVersionUID = 1173436375383L;
    private static final String MESSAGE_ID_INVALID_ENUM = "invalidEnum";
    private static final String MESSAGE_ID_NO_CONSTANT = "noConstant";
    private static final String MESSAGE_ID_NO_LABEL = "noLabel";

    /**
     * The empty string stands for "no value" in both directions.
     */
    private static final String NULL_VALUE_STRING = "";

    public EnumLabelConverter() {
    }

    public Object getAsObject(final FacesContext context, final UIComponent component, final String value)
            throws ConverterException {
        if (value == null) {
            return null;
        }
        // Trimming and equalsIgnoreCase let " red " match the label "Red".
        final String newValue = value.trim();
        final Class clazz = getEnumClass(context, component);
        if (clazz == null) {
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_INVALID_ENUM));
        }

        try {
            // The first matching item wins, so of two equal labels the earlier item's value is
            // returned.
            final Iterator iterator = EnumUtil.getEnumItems(clazz).iterator();
            while (iterator.hasNext()) {
                SelectItem item = (SelectItem) iterator.next();
                if (newValue.equalsIgnoreCase(item.getLabel().trim())) {
                    return item.getValue();
                }
            }
        } catch (IOException e) {
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_NO_LABEL, component
                    .getId(), newValue), e);
        }
        // Checked only after the loop, so whitespace-only input like "   " becomes null unless
        // some item's label also trims to empty.
        if (newValue.equals(NULL_VALUE_STRING)) {
            return null;
        }
        throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_NO_LABEL, component
                .getId(), newValue));
    }

    public String getAsString(final FacesContext context, final UIComponent component, final Object value)
            throws ConverterException {
        // A model value equal to the empty string is treated like null.
        if ((value == null) || (NULL_VALUE_STRING.equals(value))) {
            return NULL_VALUE_STRING;
        }
        final Class clazz = getEnumClass(context, component);
        if (clazz == null) {
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_INVALID_ENUM));
        }
        try {
            String s = convertToString(clazz, value);
            if (s != null) {
                return s;
            }
        } catch (IOException e) {
            throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_NO_CONSTANT,
                    component.getId(), value), e);

        }
        // Reached when no item's value equals the model value.
        throw new ConverterException(ConverterUtil.getMessage(context, getClass(), MESSAGE_ID_NO_CONSTANT, component
                .getId(), value));
    }

    /**
     * Returns null when no item matches; value.equals is called on the argument, so a null value
     * throws NullPointerException, which getAsString prevents by checking first.
     */
    public static String convertToString(Class enumClass, final Object value) throws IOException {
        final Iterator iterator = EnumUtil.getEnumItems(enumClass).iterator();
        while (iterator.hasNext()) {
            SelectItem item = (SelectItem) iterator.next();
            if (value.equals(item.getValue())) {
                return item.getLabel().trim();
            }
        }
        return null;
    }

    private Class getEnumClass(final FacesContext context, final UIComponent component) {
        // Only the "value" binding is consulted; a component with a literal value yields null and
        // so an invalidEnum error.
        final ValueBinding vb = component.getValueBinding("value");
        return (vb != null) ? EnumUtil.getEnumClass(context, vb) : null;
    }
}
