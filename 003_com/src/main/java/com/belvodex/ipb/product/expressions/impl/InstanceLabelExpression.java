/*
 * Reads and replaces the expression that produces a component instance's label, stored on the
 * component configuration. The location is just "Component: " plus the reference name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class InstanceLabelExpression extends ComponentScopeExpression {
    public InstanceLabelExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getInstanceLabelExpression();
    }

    @Override
    public void update(String newExpression) {
        componentConfiguration.setInstanceLabelExpression(newExpression);
    }
}
