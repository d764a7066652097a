/*
 * Shortens output text: for HtmlOutputText it first delegates to a wrapped converter, optionally
 * strips HTML tags, then cuts escaped text to a character limit. The limit, the wrapped converter
 * and the strip flag survive between requests through StateHolder, with the wrapped converter
 * saved via the UIComponentBase attached-state helpers. getAsObject returns the component's
 * current value instead of parsing the submitted text.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.HtmlUtils;
import com.google.common.primitives.Ints;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class EllipsisConverter implements Converter, StateHolder {

	private static final long serialVersionUID = -8667771743238206206L;
	
	public static final String CONVERTER_ID = "efEllipsisConverter";
	
	/**
	 * Consulted first; if it returns null, the value's toString is used instead.
	 */
	private Converter oldConverter;
	
	/**
	 * Kept as text and parsed on every call, so non-numeric values simply disable cutting.
	 */
	private String maxShownSymbols;
	
	private Boolean stripTags;
	
	/**
	 * Not part of saveState, so the flag resets after state is restored.
	 */
	private boolean _transient;
	
	@Override
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) throws ConverterException {
		if (component instanceof HtmlOutputText) {
			HtmlOutputText outputText = (HtmlOutputText) component;
			return outputText.getValue();
		}
		return null;
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component,
			Object value) throws ConverterException {
		String convertedString = null;
		if (component instanceof HtmlOutputText) {
			if (oldConverter != null) {
				convertedString = oldConverter.getAsString(context, component,
						value);
			}
			if (convertedString == null && value != null) {
				convertedString = value.toString();
			}
			// Boolean.TRUE.equals treats a null flag as false.
			if (Boolean.TRUE.equals(stripTags)) {
				convertedString = HtmlUtils.stripTags(convertedString);
			}	
			// Proceed with cutting symbols
			HtmlOutputText outputText = (HtmlOutputText) component;
			// Text is returned uncut when no limit is set or when the component renders without
			// escaping.
			if(null == maxShownSymbols || !outputText.isEscape()) {
				return convertedString;
			}
			// A non-numeric or non-positive limit leaves the text whole. abbreviate("abcdefghij",
			// 7) gives "abcd...". Limits 1 to 3 cut the text to that length without an
			// ellipsis.
			Integer intMaxShownSymbols = Ints.tryParse(maxShownSymbols.trim());
			if (null != intMaxShownSymbols && intMaxShownSymbols > 0) {
				return intMaxShownSymbols < 4 ? StringUtils.left(convertedString, intMaxShownSymbols)
						: StringUtils.abbreviate(convertedString, intMaxShownSymbols);
			}
		} else {
			// Other components ignore the wrapped converter, tag stripping and the limit, and just
			// get toString.
			convertedString = value != null ? value.toString() : null;
		}
		return convertedString;
	}
	
	public String getMaxShownSymbols() {
		return maxShownSymbols;
	}

	public void setMaxShownSymbols(String maxShownSymbols) {
		this.maxShownSymbols = maxShownSymbols;
	}
	
	public Converter getOldConverter() {
		return oldConverter;
	}

	public void setOldConverter(Converter oldConverter) {
		this.oldConverter = oldConverter;
	}
	
	public Boolean getStripTags() {
		return stripTags;
	}

	public void setStripTags(Boolean stripTags) {
		this.stripTags = stripTags;
	}

	@Override
	public boolean isTransient() {
		return _transient;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object[] s = (Object[]) state;
        // Indexes must match those written in saveState: limit, wrapped converter, strip flag.
        maxShownSymbols = (String) s[0];
        oldConverter = (Converter) UIComponentBase.restoreAttachedState(context, s[1]);
        stripTags = (Boolean) s[2];
	}

	@Override
	public Object saveState(FacesContext context) {
		Object[] state = new Object[4];

		state[0] = maxShownSymbols;
        state[1] = UIComponentBase.saveAttachedState(context, oldConverter);
        state[2] = stripTags;

        return state;
	}

	@Override
	public void setTransient(boolean newTransientValue) {
		_transient = newTransientValue;		
	}
}
