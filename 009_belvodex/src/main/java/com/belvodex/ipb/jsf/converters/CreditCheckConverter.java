/*
 * Maps Boolean values to pass and fail labels and back. The labels come from a resource bundle
 * named after the runtime class and are read once in the constructor, so a subclass only needs its
 * own bundle with pass and fail keys.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

@CanInvoke
public class CreditCheckConverter implements Converter, Serializable {

	public static final String PASS_KEY = "pass";
	public static final String FAIL_KEY = "fail";

	private String pass;
	private String fail;

	/**
	 * Construction fails with IllegalArgumentException when the bundle cannot be loaded.
	 */
	public CreditCheckConverter() {
		ResourceBundle resourceBundle = getBundle();
		this.pass = resourceBundle.getString(PASS_KEY);
		this.fail = resourceBundle.getString(FAIL_KEY);
	}

	@Override
	public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
		if (input != null) {
			// Only text equal to the pass label after trimming yields true; other non-null text
			// yields false.
			if (input.trim().equals(pass)) {
				return true;
			} else {
				return false;
			}
		}
		return null;
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object modelValue) throws ConverterException {
		if (modelValue != null) {
			// Non-null values must be Boolean; null renders as empty text.
			Boolean value = (Boolean) modelValue;
			if (value) {
				return pass;
			} else {
				return fail;
			}
		}
		return "";
	}

	private ResourceBundle getBundle() {
		// E.g. this class loads "com/belvodex/ipb/jsf/converters/CreditCheckConverter"; a subclass
		// loads a bundle named after itself.
		String bundleName = this.getClass().getName().replace(".", "/");
		ResourceBundle bundle;
		try {
			bundle = BeanLookupUtil.getResourceBundleLoader().load(bundleName, false);
		} catch (IOException e) {
			// The I/O failure is wrapped as an unchecked exception so that the constructor can
			// propagate it without declaring it.
			throw new IllegalArgumentException("Cannot load bundle: " + bundleName, e);
		}
		return bundle;
	}

}
