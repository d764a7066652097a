/*
 * Reads and replaces a business rule's assertion expression through the rule held by the
 * rule-scope parent. That parent builds a location naming the rule set version and the rule name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public class RuleAssertionExpression extends RuleScopeExpression {

    public RuleAssertionExpression(BusinessRule rule, RuleSet ruleSet) {
        super(rule, ruleSet);
    }

    @Override
    public String get() {
        return rule.getAssertionExpression();
    }

    @Override
    public void update(String newExpression) {
        rule.setAssertionExpression(newExpression);
    }
}
