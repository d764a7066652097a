/*
 * Maps Boolean values to the yes and no labels from BooleanValueUtil and back; JSF registers the
 * converter under the id efBooleanLabel.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.BooleanValueUtil;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter("efBooleanLabel")
@CanInvoke
public class BooleanValueConverter implements Converter, Serializable {

	private static final long serialVersionUID = 8854522448503605220L;

	/**
	 * Both labels are read once, when the instance is constructed.
	 */
	private final String yes = BooleanValueUtil.getLabelSafe(true);
	private final String no = BooleanValueUtil.getLabelSafe(false);

	@Override
	public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
		if (input != null) {
			// Only text equal to the yes label after trimming becomes true; any other non-null
			// text, including empty text, becomes false.
			if (input.trim().equals(yes)) {
				return true;
			} else {
				return false;
			}
		}
		return null;
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object modelValue) throws ConverterException {
		if (modelValue instanceof Boolean) {
			Boolean value = (Boolean) modelValue;
			if (value) {
				return yes;
			} else {
				return no;
			}
		} else {
			// Null and non-Boolean values render as empty text.
			return "";
		}
	}
}
