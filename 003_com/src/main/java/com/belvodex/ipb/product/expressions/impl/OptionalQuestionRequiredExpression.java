/*
 * Reads and replaces the expression that decides whether a component's optional question is
 * required. It maps to the OptionalQuestionReq property, and the location is just the component
 * reference.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class OptionalQuestionRequiredExpression extends ComponentScopeExpression {

    public OptionalQuestionRequiredExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getOptionalQuestionReqExpression();
    }

    @Override
    public void update(String newExpression) {
        componentConfiguration.setOptionalQuestionReqExpression(newExpression);
    }
}
