/*
 * Reads and replaces the remove-button expression of a component's presentation configuration.
 * Each call fetches the presentation configuration again. The location is just "Component: " plus
 * the reference name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class RemoveButtonExpression extends ComponentScopeExpression {

    public RemoveButtonExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getPresentationConfiguration().getRemoveButtonExpression();
    }

    @Override
    public void update(String newExpression) {
        componentConfiguration.getPresentationConfiguration().setRemoveButtonExpression(newExpression);
    }
}
