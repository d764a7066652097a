/*
 * Provides a textarea whose text is held to a maximum length in three places. The converter
 * truncates submitted text on the server, the key handlers trim it in the browser, and the
 * matching renderer writes a maxlength attribute. The limit comes from an explicit setter,
 * otherwise from a "maxlength" value expression, otherwise 255. The explicit value survives
 * requests through saveState and restoreState.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import java.io.Serializable;
import java.text.MessageFormat;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.component.html.HtmlInputTextarea;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class TextArea extends HtmlInputTextarea implements FaceletComponentHandler, ValueHolder {

	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.TextArea";

	/**
	 * Example: a limit of 100 yields "var maxlength  = 100; ..." from the {0} placeholder.
	 */
	public static final String JS_LIMIT = "var maxlength  = {0}; "
			+ "if (this.value.length > maxlength) this.value = this.value.substring(0, maxlength);";
	public static final String ATTRIBUTE_MAXLENGTH = "maxlength";
	public static final int DEFAULT_MAX_LENGTH = 255;

	private int maxlength;
	/**
	 * Tells an explicitly set limit apart from the field's default of 0.
	 */
	private boolean maxlengthSet;

	public TextArea() {
		// No local value is set here: a local value would hide the bound model value.
		setConverter(new LimitTextAreaValueConverter());
		setRendererType("com.belvodex.ipb.jsf.components.TextAreaRenderer");
	}

	public int getMaxlength() {
		if (maxlengthSet) {
			return maxlength;
		}
		ValueExpression valueExpression = getValueExpression(ATTRIBUTE_MAXLENGTH);
		// The expression result is cast to Integer.
		return valueExpression != null ? (Integer) valueExpression.getValue(getFacesContext().getELContext())
				: DEFAULT_MAX_LENGTH;
	}

	public void setMaxlength(int maxlength) {
		this.maxlength = maxlength;
		maxlengthSet = true;
	}

	@Override
	public Object saveState(FacesContext facesContext) {
		// The slot order must match restoreState exactly: superclass state first, then the limit,
		// then the flag.
		Object[] values = new Object[3];
		values[0] = super.saveState(facesContext);
		values[1] = maxlength;
		values[2] = maxlengthSet;
		return values;
	}

	@Override
	public void restoreState(FacesContext facesContext, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(facesContext, values[0]);
		maxlength = ((Integer) values[1]);
		maxlengthSet = ((Boolean) values[2]);
	}

	@Override
	public void onComponentCreated(FacesContext ctx, UIComponent parent) {
	}

	@Override
	public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
	}

	/**
	 * Returns the on keydown string.
	 * 
	 * @return the on keydown string
	 */
	@Override
	public String getOnkeydown() {
		// The limit script always runs first, and any handler given on the page is appended after
		// it.
		if (StringUtils.isBlank(super.getOnkeydown())) {
			return getJsLimitAsString();
		}
		return getJsLimitAsString() + super.getOnkeydown();
	}

	@Override
	public String getOnkeyup() {
		if (StringUtils.isBlank(super.getOnkeyup())) {
			return getJsLimitAsString();
		}
		return getJsLimitAsString() + super.getOnkeyup();
	}

	protected String getJsLimitAsString() {
		// The limit is passed as a String so MessageFormat inserts it without number grouping,
		// such as "1,000", which would break the script.
		return MessageFormat.format(JS_LIMIT, String.valueOf(getMaxlength()));
	}

	@CanInvoke
	public static class LimitTextAreaValueConverter implements Converter, Serializable {

		@Override
		public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
			// Components other than TextArea keep 0, which turns truncation off.
			int maxLength = 0;
			if (component instanceof TextArea) {
				maxLength = ((TextArea) component).getMaxlength();
			}
			// The length test uses trimmed text but cuts the raw text. With limit 5, "abcdef"
			// becomes "abcde", while "abc   " passes unchanged.
			if (maxLength > 0 && StringUtils.isNotBlank(value) && StringUtils.trim(value).length() > maxLength) {
				return value.substring(0, maxLength);
			} else {
				return value;
			}
		}

		@Override
		public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
			return (String) value;
		}
	}
}
