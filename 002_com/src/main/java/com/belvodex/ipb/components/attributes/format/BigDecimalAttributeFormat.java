/*
 * Gives a decimal attribute a JSF Converter for input fields and an AttributeFormatter for
 * read-only output, both built on the static BigDecimalFormatter helper. Because both output paths
 * call BigDecimalFormatter.format, a value shows the same text whether edited or displayed. The
 * attribute and component configurations are not read, so every attribute with this format behaves
 * alike.
 */
package com.belvodex.ipb.components.attributes.format;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.services.AbstractJsfAttributeFormat;
import com.belvodex.ipb.components.services.AttributeFormatter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Format of decimal attributes (attribute format bean id = this bean's name): shown and read as
 * plain decimals rounded to the money scale, by BigDecimalFormatter.
 */
@Internal
public class BigDecimalAttributeFormat extends AbstractJsfAttributeFormat {

	@Override
	public Converter createConverter(AttributeConfiguration attributeConfiguration, ComponentConfiguration componentConfiguration) {
		// Each call builds a new stateless converter. Its two directions are just the parse call
		// and the format call.
		return new Converter() {
			@Override
			public Object getAsObject(FacesContext context, UIComponent component, String value) {
				return BigDecimalFormatter.parse(value);
			}

			@Override
			public String getAsString(FacesContext context, UIComponent component, Object value) {
				return BigDecimalFormatter.format(value);
			}
		};
	}

	@Override
	public AttributeFormatter createFormatter(AttributeConfiguration attributeConfiguration, ComponentConfiguration componentConfiguration) {
		return new AttributeFormatter() {
			@Override
			public String format(Object value) {
				return BigDecimalFormatter.format(value);
			}
		};
	}
}
