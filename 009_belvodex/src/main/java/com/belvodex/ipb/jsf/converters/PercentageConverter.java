/*
 * Converts a whole-number percentage between text such as "42 %" and a BigDecimal. It accepts 1 to
 * 100 with an optional space and percent sign, and it renders the number with "%" appended.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.ConverterUtil;

import java.math.BigDecimal;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter("efPercentageConverter")
@CanInvoke
public class PercentageConverter implements Converter {

    /**
     * Accepts "5", "42%", "42 %", "42 " and "100%"; "0", "101", "05" and decimals such as "4.5"
     * don't match and raise invalidValue.
     */
    public static final String PERCENTAGE_REGEX = "(^[1-9][0-9]?|^100)\\s?%?$";

    public static final String PERCENT_SYMBOL = "%";

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // Nothing submitted is no value.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        if (value.matches(PERCENTAGE_REGEX)) {
            value = parseValue(value);
            // trim is still needed: for "42 " without a sign, parseValue leaves the trailing
            // space, which BigDecimal would reject.
            return new BigDecimal(value.trim());
        }
        throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), "invalidValue", value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value == null) {
            // No value renders as an empty field.
            return "";
        }
        if (value instanceof BigDecimal) {
            BigDecimal amount = (BigDecimal) value;
            // Uses BigDecimal.toString, so 42 renders as "42%" with no space.
            return amount + PERCENT_SYMBOL;
        }
        throw new ConverterException("Can convert only " + BigDecimal.class.getSimpleName() + " values.");
    }

    private String parseValue(String value) {
        // Only a final "%" is removed, then the space before it, so "42 %" becomes "42".
        if (value.substring(value.length() - 1).equals(PERCENT_SYMBOL)) {
            value = value.substring(0, value.length() - 1).trim();
        }
        return value;
    }

}
