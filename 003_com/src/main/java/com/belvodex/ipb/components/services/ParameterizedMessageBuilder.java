/*
 * Turns an input string into a ParameterizedMessage, resolving its expressions against component
 * configurations keyed by name.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

import java.util.Map;

@Internal
public interface ParameterizedMessageBuilder {

	public ParameterizedMessage build(final String input,
		final Map<String, ? extends ComponentConfiguration> ccfgs);

}
