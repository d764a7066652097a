/*
 * Renders a value as a masked card number through the secureMaskingService bean, which is fetched
 * from the Spring web context when the converter is created. Submitted text passes through
 * unchanged. A component can set the maskOnce and maskNow attributes so that one render is masked
 * and later renders show the raw value.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.security.SecureMaskingService;

import java.io.Serializable;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.springframework.web.jsf.FacesContextUtils;

@CanInvoke
public class CreditCardMaskingConverter implements Converter, Serializable {

	private static final long serialVersionUID = -123851021874350L;
	private static final String SECURE_MASKING_SERVICE_NAME = "secureMaskingService";
	private static final String RENDER_ONCE_ATTRIBUTE = "maskOnce";
	private static final String RENDER_NOW_ATTRIBUTE = "maskNow";

	private SecureMaskingService secureMaskingService;

	public CreditCardMaskingConverter() {
		// Needs a current FacesContext at construction time, because the bean is looked up through
		// it.
		secureMaskingService = (SecureMaskingService) FacesContextUtils.getWebApplicationContext(FacesContext.getCurrentInstance()).getBean(SECURE_MASKING_SERVICE_NAME);
	}

	@Override
	public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
		return input;
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object modelValue) throws ConverterException {
		Map attributesMap = uiComponent.getAttributes();
		Object maskOnce = attributesMap.get(RENDER_ONCE_ATTRIBUTE);
		// When maskOnce is present, masking happens only while maskNow is the string true. The
		// attribute is then set to false, so later renders of the same component show the unmasked
		// value.
		if (maskOnce != null) {
			boolean maskNow = Boolean.valueOf((String) attributesMap.get(RENDER_NOW_ATTRIBUTE));
			if (maskNow) {
				attributesMap.put(RENDER_NOW_ATTRIBUTE, "false");
				return secureMaskingService.maskCreditCardNumber((String) modelValue);
			} else {
				// value is returned unmasked
				return modelValue == null ? null : modelValue.toString();
			}
		}
		// Without maskOnce, every render is masked, and the model value is cast to String.
		return secureMaskingService.maskCreditCardNumber((String) modelValue);
	}
}
