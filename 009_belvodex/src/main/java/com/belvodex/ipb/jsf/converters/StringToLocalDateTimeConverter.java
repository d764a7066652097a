package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.Internal;

import java.text.ParseException;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
@FacesConverter(value = "eis.StringToDateTime")
public class StringToLocalDateTimeConverter extends CustomDateTimeConverter {

	private static final Logger LOG = LoggerFactory.getLogger(StringToLocalDateTimeConverter.class);

	@Override
	public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) {
		// The converter is one-way: it renders values, and any submitted string is rejected.
		throw new ConverterException("Converting back to default JVM time zone date-string is not supported!");
	}

	/**
	 * Formats a Date, or a String parsable with the i18n date or date time format,
	 * using the parent converter; any other value is returned via toString().
	 *
	 * @param value Date or String value
	 * @return formatted date, or null for a null value
	 */
	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (value == null) {
			return null;
		}
		// A null date means the value could not be turned into a date, so its raw text is shown
		// rather than failing the render.
		Date date = convertToJvmDate(value);
		return (date != null) ? super.getAsString(context, component, date) : value.toString();
	}

	private Date convertToJvmDate(Object value) {
		try {
			if (value instanceof Date) {
				return (Date) value;
			} else if (value instanceof String) {
				// Strings try the date format first. Only a ParseException falls through to the
				// date time format. Types other than Date and String give null.
				return this.getI18n().getDateFormat().parse((String) value);
			}
		} catch (ParseException e) {
			LOG.info("Failed to convert {} to date using EIS i18n date format. Exception details: {}", value, e.getMessage());
			return convertToJvmFallback(value);
		} catch (IllegalArgumentException e) {
			LOG.info("Illegal argument passed: {}. Can not convert to date using EIS i18n date format. Exception details: {}", value, e.getMessage());
		}
		return null;
	}

	/**
	 * Fallback to another one format in case main date format is unsuitable.
	 * Only date time format is suitable here.
	 */
	private Date convertToJvmFallback(Object value) {
		try {
			if (value instanceof String) {
				// This is reached only after a String failed to parse, so the value is always a
				// String here.
				return this.getI18n().getDateTimeFormat().parse((String) value);
			}
		} catch (ParseException e) {
			LOG.info("Failed to convert {} to date using EIS i18n date time format.", value, e);
		} catch (IllegalArgumentException e) {
			// not logged
		}
		return null;
	}
}
