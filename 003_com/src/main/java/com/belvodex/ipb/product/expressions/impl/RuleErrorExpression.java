/*
 * Exposes a business rule's error message through the same get and update interface as the rule's
 * expressions. The location names the rule set version and the rule name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public class RuleErrorExpression extends RuleScopeExpression {

    public RuleErrorExpression(BusinessRule rule, RuleSet ruleSet) {
        super(rule, ruleSet);
    }

    @Override
    public String get() {
        return rule.getErrorMessage();
    }

    @Override
    public void update(String newExpression) {
        rule.setErrorMessage(newExpression);
    }
}
