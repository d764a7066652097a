/*
 * Reads and replaces the disabling expression stored on a component reference inside a tab. The
 * tab-component parent builds the location from the workspace, the tab path and the kind of
 * component. This class only maps get and update onto the reference.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public class ComponentDisablingExpression extends TabComponentScopeExpression{

    public ComponentDisablingExpression(ComponentConfigurationReference component, Tab tab, WorkspaceConfiguration workspace) {
        super(component, tab, workspace);
    }

    @Override
    public String get() {
        return component.getDisablingExpression();
    }

    @Override
    public void update(String newExpression) {
        component.setDisablingExpression(newExpression);
    }
}
