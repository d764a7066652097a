/*
 * Validates tab visibility rules, either one rule on its tab or all the rules of an entity, and
 * makes copies of rules.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.TabVisibilityRule;

@Internal
public interface TabVisibilityRulesManager {

	public ResultStatus validateRule(Tab tab, TabVisibilityRule rule, final EntityConfiguration e);

	public ResultStatus validateRules(EntityConfiguration e);
	
	public TabVisibilityRule makeCopy(final TabVisibilityRule rule);

}
