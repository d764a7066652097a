/*
 * Converts between lookup codes and their display labels for JSF components: getAsString renders a
 * code as its label, and getAsObject maps a typed label back to its code. Both directions resolve
 * the lookup the same way, preferring a "lookupName" component attribute and falling back to
 * LookupUtil.getLookupContext. Both read items through LookupUtil.getItems and use the lookup
 * access facade when the items don't give an answer. The static convertToString overloads hold the
 * code-to-label step, so it can be used without a component.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.ConverterUtil;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class LookupLabelConverter implements Converter, Serializable {
	private static final long serialVersionUID = 1173436394101L;
	/**
	 * Message keys resolved per converter class through ConverterUtil.getMessage; noLabel and
	 * manyLabels receive the component id and the input, and manyLabels also receives the
	 * comma-joined matching codes.
	 */
	private static final String MESSAGE_ID_INVALID_LOOKUP = "invalidLookup";
	private static final String MESSAGE_ID_NO_LABEL = "noLabel";
	private static final String MESSAGE_ID_MANY_LABELS = "manyLabels";
	/**
	 * The empty string is what null renders as, and it is the only unmatched input that converts
	 * back to null.
	 */
	private static final String NULL_VALUE_STRING = "";

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		if (value == null) {
			return null;
		}
		// Trimmed so surrounding blanks in the input don't stop a label match; item labels are
		// trimmed the same way below.
		value = value.trim();
		LookupContext lookupContext = null;
		Map<String, Object> attributes = component.getAttributes();
		if (attributes != null) {
			String lookupName = (String) attributes.get("lookupName");
			if (StringUtils.isNotEmpty(lookupName)) {
				lookupContext = LookupUtil.codeValueLookupContext(lookupName);
			}
		}
		if (lookupContext == null) {
			lookupContext = LookupUtil.getLookupContext(context, component);
			if (lookupContext == null) {
				throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), MESSAGE_ID_INVALID_LOOKUP));
			}
		}
		// Items are fetched with a null data context here, unlike getAsString, which passes the
		// value of the component's lookupDataContext expression.
		Collection<CodeValue> items = LookupUtil.getItems(lookupContext, null);
		List<String> results = new ArrayList<String>();
		// When the lookup yields no items, the facade's available values map, from code to label,
		// is searched instead, also case-insensitively.
		if (items.isEmpty()) {
			Map<String, Object> values = BeanLookupUtil.getLookupAccessFacade().getAvailableValues(lookupContext.getLookupName(), null);
			for (Map.Entry<String, Object> entry : values.entrySet()) {
				if (((String)entry.getValue()).equalsIgnoreCase(value)) {
					results.add(entry.getKey());
				}
			}
		}
		// Every matching label is collected rather than stopping at the first, so duplicates are
		// caught: with codes "A" and "B" labelled "Open" and "OPEN", input "open" collects both
		// and fails with manyLabels listing "A, B".
		for (CodeValue item : items) {
			if (value.equalsIgnoreCase(item.getValue().trim())) {
				results.add(item.getCode());
			}
		}
		// Exactly one match returns its code; an empty input with no match yields null, so a
		// cleared field stores no code; a non-empty input with no match fails with noLabel.
		if (results.size() == 1) {
			return results.get(0);
		} else if (results.isEmpty() && value.equals(NULL_VALUE_STRING)) {
			return null;
		} else if (results.size() > 1) {
			throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), MESSAGE_ID_MANY_LABELS, component.getId(), value, concat(results)));
		}
		throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), MESSAGE_ID_NO_LABEL, component.getId(), value));
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (value == null) {
			return NULL_VALUE_STRING;
		}
		LookupContext lookupContext = null;
		Map<String, Object> attributes = component.getAttributes();
		if (attributes != null) {
			String lookupName = (String) attributes.get("lookupName");
			if (StringUtils.isNotEmpty(lookupName)) {
				lookupContext = LookupUtil.codeValueLookupContext(lookupName);
			}
		}
		if (lookupContext == null) {
			lookupContext = LookupUtil.getLookupContext(context, component);
			if (lookupContext == null) {
				throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), MESSAGE_ID_INVALID_LOOKUP));
			}
		}
		// convertToString returns null only if the facade's presentation lookup does, and that
		// case renders as "No label [value]".
		String s = convertToString(lookupContext, value, getLookupDataContext(context, component));
		return s != null ? s : "No label [" + value + "]";
	}

	public static String convertToString(LookupContext lookupContext, Object value) {
		return convertToString(lookupContext, value, null);
	}

	/**
	 * Matches value.toString() against item codes exactly (case-sensitive) and returns the first
	 * matching item's trimmed label. Otherwise it asks the facade for a presentation, and if that
	 * throws a RuntimeException it returns value.toString() unchanged. A null value is rejected
	 * with IllegalArgumentException.
	 */
	public static String convertToString(LookupContext lookupContext, Object value, Object lookupDataContext) {
		if (value == null) {
			throw new IllegalArgumentException();
		}
		String compareValue = value.toString();
		Collection<CodeValue> items = LookupUtil.getItems(lookupContext, lookupDataContext);
		for (CodeValue item : items) {
			if (compareValue.equals(item.getCode())) {
				return item.getValue().trim();
			}
		}
		String presentationString = value.toString();
		try {
			presentationString = BeanLookupUtil.getLookupAccessFacade().getPresentationFor(lookupContext.getLookupName(), value, null);
		} catch (RuntimeException ignore) {
		}
		return presentationString;
	}

	private Object getLookupDataContext(FacesContext context, UIComponent component) {
		// Evaluated on each call, so the data context follows the current EL state; without a
		// "lookupDataContext" expression the items are read with null.
		ValueExpression expression = component.getValueExpression("lookupDataContext");
		return expression != null ? expression.getValue(context.getELContext()) : null;
	}

	/**
	 * Joins codes with ", " for the manyLabels message, e.g. ["A", "B"] gives "A, B".
	 */
	private String concat(List<String> codes) {
		StringBuilder sb = new StringBuilder();
		for (String s : codes) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(s);
		}
		return sb.toString();
	}
}
