/*
 * Reads and replaces the condition expression of a component's applicability rule. Both calls go
 * through getComponentApplicabilityRule() each time, so they act on whatever rule object the
 * configuration holds at that moment.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

@Internal
public class ComponentApplicabilityRuleExpression extends ComponentScopeExpression {

    public ComponentApplicabilityRuleExpression(ComponentConfiguration componentConfiguration) {
        super(componentConfiguration, "");
    }

    @Override
    public String get() {
        return componentConfiguration.getComponentApplicabilityRule().getConditionExpression();
    }

    @Override
    public void update(String newExpression) {
        componentConfiguration.getComponentApplicabilityRule().setConditionExpression(newExpression);
    }
}
