/*
 * Converts between a plain digit string and an Integer, rendering integers below 100 zero-padded
 * to three digits.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

@CanInvoke
public class NumberToSequenceConverter implements Converter {

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		// Any input that isn't digits only, including "", signs or blanks, converts to null rather
		// than failing; "007" parses to 7.
		if (null == value || !value.matches("^[0-9]+$")) {
			return null;
		} else {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				// All-digit input beyond the int range, e.g. "9999999999", fails here.
				throw new ConverterException(e);
			}
		}
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (null == value) {
			return "";
		} else {
			String result = "";
			// Padding examples: 7 gives "007", 42 gives "042" and 123 gives "123"; values that
			// aren't Integers render as "".
			if (value instanceof Integer) {
                Integer number = (Integer) value;
				if (number.intValue() < 10) {
					result = "00" + number.toString();
				} else if (number.intValue() < 100) {
					result = "0" + number.toString();
				} else {
					result = number.toString();
				}
			}
			return result;
		}
	}
}
