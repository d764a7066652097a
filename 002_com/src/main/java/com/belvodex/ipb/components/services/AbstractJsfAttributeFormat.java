/*
 * Gives the four overridden JsfAttributeFormat factory methods a default that returns null, so a
 * subclass overrides only the validator, converter, decorator or formatter it actually supplies.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

import javax.faces.convert.Converter;
import javax.faces.validator.Validator;

@CanExtend
public abstract class AbstractJsfAttributeFormat implements JsfAttributeFormat {

	@Override
	public Validator createValidator(AttributeConfiguration attributeConfiguration,
			ComponentConfiguration componentConfiguration) {
		// Returns null, so the attribute gets no validator unless a subclass overrides this.
		return null;
	}

	@Override
	public Converter createConverter(AttributeConfiguration attributeConfiguration,
			ComponentConfiguration componentConfiguration) {
		// Returns null, meaning no converter by default.
		return null;
	}

	@Override
	public TemplateAttributeDecorator createTemplateAttributeDecorator(
			AttributeConfiguration attributeConfiguration, ComponentConfiguration componentConfiguration) {
		return null;
	}

	@Override
	public AttributeFormatter createFormatter(AttributeConfiguration attributeConfiguration,
			ComponentConfiguration componentConfiguration) {
		// Returns null, meaning no formatter by default; both parameters are ignored.
		return null;
	}

}
