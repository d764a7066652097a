/*
 * Base for expressions on a component placed in a tab. It picks a location suffix from the kind of
 * the referenced component and passes it to the tab-scope parent. That parent puts the tab path
 * before the suffix.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.util.Configurations;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public abstract class TabComponentScopeExpression extends TabScopeExpression {

    protected ComponentConfigurationReference component;

    protected TabComponentScopeExpression(ComponentConfigurationReference component, Tab tab, WorkspaceConfiguration workspace) {
        super(tab, workspace, getLocation(component));
        this.component = component;
    }

    /**
     * Static so it can run inside the super(...) call. Text is checked before spacer, and any
     * other reference is named by its reference name. The three results look like ", Static text:
     * Intro", ", Spacer" and ", Component: address".
     */
    private static String getLocation(ComponentConfigurationReference component){
        String refName = component.getComponentReferenceName();
        if (Configurations.isText(refName)) {
            return ", Static text: " + component.getTextName();
        } else if (Configurations.isSpacer(refName)) {
            return ", Spacer";
        } else {
            return ", Component: " + refName;
        }
    }
}
