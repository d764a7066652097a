/*
 * Reads and replaces a business rule's default-value expression through the rule held by the
 * rule-scope parent. The location names the rule set version and the rule name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public class RuleDefaultExpression extends RuleScopeExpression {

    public RuleDefaultExpression(BusinessRule rule, RuleSet ruleSet) {
        super(rule, ruleSet);
    }

    @Override
    public String get() {
        return rule.getDefaultValueExpression();
    }

    @Override
    public void update(String newExpression) {
        rule.setDefaultValueExpression(newExpression);
    }
}
