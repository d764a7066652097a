/*
 * Base for expressions owned by a component configuration. The location is "Component: " plus the
 * reference name, followed by the subclass's suffix. For example, MultiColumnExpression appends ",
 * Custom column: " and a label.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public abstract class ComponentScopeExpression extends AbstractExpression {
    protected ComponentConfiguration componentConfiguration;

    protected ComponentScopeExpression (ComponentConfiguration componentConfiguration, String location) {
        super("Component: " + componentConfiguration.getReferenceName() + location);
        this.componentConfiguration = componentConfiguration;
    }

}
