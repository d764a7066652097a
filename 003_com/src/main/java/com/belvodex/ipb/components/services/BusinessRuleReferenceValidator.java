/*
 * Validates the references held in a business rule, either against component configurations keyed
 * by name together with a target id, or against a parameterized message.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

import java.util.Map;

@Internal
public interface BusinessRuleReferenceValidator {

	public ResultStatus validate(final BusinessRule rule, final String targetId,
			final Map<String, ? extends ComponentConfiguration> components);


	public ResultStatus validate(final BusinessRule rule, final ParameterizedMessage parametrizedMessage);


	/**
	 * This void overload writes its findings into the caller's ResultStatus instead of returning
	 * one.
	 */
	public void validate(final ResultStatus resultStatus, final BusinessRule rule,
			final ParameterizedMessage parametrizedMessage);


}
