/*
 * Converts between H:M:S text and a duration counted in seconds. getAsObject splits the text at
 * its first and last colon and returns the total as a Long. getAsString accepts a Long, or another
 * value that is unboxed as a double and rounded, and renders each part padded to at least two
 * digits.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converter to bam-based time duration, represented as seconds
 */
@CanInvoke
public class BamDurationValueConverter implements Converter {

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		if (value == null) {
			return null;
		}

		try {
			// For example, "1:02:03" has its first colon at index 1 and its last at index 4, which
			// gives hours 1, minutes 2, seconds 3 and a result of 3723. With only one colon,
			// "1:30" gives substring(2, 1), which throws and becomes a ConverterException.
			int firstColInd = value.indexOf(":");
			int lastColInd = value.lastIndexOf(":");
			int hours = Integer.parseInt(value.substring(0, firstColInd));
			int minutes = Integer.parseInt(value.substring(firstColInd + 1, lastColInd));
			int seconds = Integer.parseInt(value.substring(lastColInd + 1));
			return (long) (hours * 60 * 60 + minutes * 60 + seconds);
		} catch (IndexOutOfBoundsException | NumberFormatException e) {
			throw new ConverterException("Invalid duration, expected H:M:S: " + value, e);
		}
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (value == null) {
			return null;
		}

		long workingValue;
		if (value instanceof Long) {
			workingValue = (long) value;
		} else {
			// Any value that is not a Long must be a Double here; it is rounded to the nearest
			// whole second.
			workingValue = Math.round((double) value);
		}
		// For example, 3723 gives hours 1, minutes (3723 - 3600) / 60 = 2 and seconds 3, rendered
		// as 01:02:03. An hour count above 99 keeps all of its digits.
		long hours = workingValue / (60 * 60);
		long minutes = (workingValue - hours * 60 * 60) / 60;
		long seconds = workingValue - hours * 60 * 60 - minutes * 60;

		String h = String.valueOf(hours).length() == 1 ? "0" + hours : String.valueOf(hours);
		String m = String.valueOf(minutes).length() == 1 ? "0" + minutes : String.valueOf(minutes);
		String s = String.valueOf(seconds).length() == 1 ? "0" + seconds : String.valueOf(seconds);
		return h + ":" + m + ":" + s;
	}

}
