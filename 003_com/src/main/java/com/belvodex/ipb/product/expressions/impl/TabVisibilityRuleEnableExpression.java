/*
 * Exposes the enable expression of a tab's visibility rule. The suffix is empty, so the location
 * is the tab path alone.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.TabVisibilityRule;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public class TabVisibilityRuleEnableExpression extends TabScopeExpression {

    private TabVisibilityRule tabVisibilityRule;

    public TabVisibilityRuleEnableExpression(Tab tab, WorkspaceConfiguration workspace) {
        super(tab, workspace, "");
        // The rule object is captured once here. Later get and update calls act on it even if the
        // tab is later given a different rule, and a null rule makes both throw
        // NullPointerException.
        tabVisibilityRule = tab.getTabVisibilityRule();
    }

    @Override
    public String get() {
        return tabVisibilityRule.getEnableExpression();
    }

    @Override
    public void update(String newExpression) {
        tabVisibilityRule.setEnableExpression(newExpression);
    }
}
