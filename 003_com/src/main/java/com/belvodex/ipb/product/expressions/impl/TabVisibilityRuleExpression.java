/*
 * Exposes a tab's visibility rule expression for reading and editing, with get and update both
 * going straight to the rule object.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.TabVisibilityRule;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public class TabVisibilityRuleExpression extends TabScopeExpression {

	
	private TabVisibilityRule tabVisibilityRule;
	
	public TabVisibilityRuleExpression(Tab tab,WorkspaceConfiguration workspace) {
		super(tab, workspace, "");
		// The rule is fetched once here, so if the tab is later given a different rule object, get
		// and update still use this one.
		this.tabVisibilityRule = tab.getTabVisibilityRule();
	}

	@Override
	public String get() {	
		return tabVisibilityRule.getExpression();
	}

	@Override
	public void update(String newExpression) {
		tabVisibilityRule.setExpression(newExpression);
	}

}
