/*
 * Reads and replaces the add-button expression of a component's presentation configuration. Each
 * call fetches the presentation configuration again. The suffix is empty, so the location is just
 * "Component: " plus the reference name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class AddButtonExpression extends ComponentScopeExpression {

    public AddButtonExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getPresentationConfiguration().getAddButtonExpression();
    }

    @Override
    public void update(String newExpression) {
        componentConfiguration.getPresentationConfiguration().setAddButtonExpression(newExpression);
    }
}
