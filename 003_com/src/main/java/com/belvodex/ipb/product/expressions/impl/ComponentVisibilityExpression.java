/*
 * Reads and replaces the visibility expression stored on a component reference inside a tab. The
 * location comes from the tab-component parent, which names the tab path and then the static text,
 * the spacer or the component.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public class ComponentVisibilityExpression extends TabComponentScopeExpression {
    public ComponentVisibilityExpression(ComponentConfigurationReference component, Tab tab, WorkspaceConfiguration workspace) {
        super(component, tab, workspace);
    }

    @Override
    public String get() {
        return component.getVisibilityExpression();
    }

    @Override
    public void update(String newExpression) {
        component.setVisibilityExpression(newExpression);
    }
}
