/*
 * Reads and replaces a component configuration's display-optional-question expression. The empty
 * suffix leaves the location as "Component: " plus the reference name. Both methods act directly
 * on the held configuration.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class DisplayOptionalQuestionExpression extends ComponentScopeExpression {
    public DisplayOptionalQuestionExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getDisplayOptionalQuestionExpression();
    }

    @Override
    public void update(String displayOptionalQuestionExpression) {
        componentConfiguration.setDisplayOptionalQuestionExpression(displayOptionalQuestionExpression);
    }
}
