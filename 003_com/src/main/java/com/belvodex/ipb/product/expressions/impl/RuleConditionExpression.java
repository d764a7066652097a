/*
 * Reads and replaces a business rule's condition expression through the rule held by the
 * rule-scope parent. The location names the rule set version and the rule name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public class RuleConditionExpression extends RuleScopeExpression {

    public RuleConditionExpression(BusinessRule rule, RuleSet ruleSet) {
        super(rule, ruleSet);
    }

    @Override
    public String get() {
        return rule.getConditionExpression();
    }

    @Override
    public void update(String newExpression) {
        rule.setConditionExpression(newExpression);
    }
}
