/*
 * Replaces universal aliases in the lookups and rules of a component configuration, and also
 * offers the replacement on a single expression string.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public interface ComponentUniversalAliasService {

	public void replaceLookupUniversalAliases(final ComponentConfiguration componentConfiguration);

	public void replaceRuleUniversalAliases(final BusinessRule businessRule,
		final ComponentConfiguration currentComponentConfiguration);

	/**
	 * Returns the rewritten expression, given the alias of the component the expression belongs
	 * to.
	 */
	public String replaceUniversalAlias(final String configurationExpression, final String currentComponentAlias);

}
