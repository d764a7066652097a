/*
 * Displays an underwriter code as its lookup value: getAsString fetches the codeValueAccess bean
 * from the current request's Spring web context and asks it for the code's entry in the
 * Underwriter lookup. The reverse direction only handles null input.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.dao.CodeValueLookupDao;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.context.ApplicationContext;
import org.springframework.web.jsf.FacesContextUtils;

@CanInvoke
public class UnderwriterCdConverter implements Converter, Serializable {

	private static final long serialVersionUID = 1173436397801L;

	private static final String NULL_VALUE_STRING = "";

	private static final String UNDERWRITER_LOOKUP_NAME = "Underwriter";

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		if (value == null) {
			return null;
		}
		throw new NotImplementedException("Conversion from string to object is not implemented");
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		// Null, empty or whitespace-only values render as an empty string without touching the
		// lookup; any other value must be a String for the cast below.
		if ((value == null) || (value.toString().trim().length() == 0)) {
			return NULL_VALUE_STRING;
		}
		String underwriterCode = (String) value;
		CodeValueLookupDao codeValueLookupDao = (CodeValueLookupDao) getContext().getBean("codeValueAccess");
		CodeValueLookup<String> codeValueLookup = codeValueLookupDao.getLookupValueByCode(UNDERWRITER_LOOKUP_NAME,
				underwriterCode);
		return codeValueLookup.getValue();
	}

	private static ApplicationContext getContext() {
		// Throws if no Spring web application context is registered for the current FacesContext,
		// so getAsString needs an active JSF request.
		return FacesContextUtils.getRequiredWebApplicationContext(FacesContext.getCurrentInstance());
	}

}
