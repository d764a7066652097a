/*
 * Reads and replaces a component configuration's optional-question expression. The empty suffix
 * leaves the location as "Component: " plus the reference name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class OptionalQuestionExpression extends ComponentScopeExpression {

    public OptionalQuestionExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getOptionalQuestionExpression();
    }

    @Override
    public void update(String newExpression) {
        componentConfiguration.setOptionalQuestionExpression(newExpression);
    }
}
