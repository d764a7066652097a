/*
 * Base for expressions owned by a business rule. The location is "Rule set: " plus the set's
 * version, then ", Rule: " plus the rule name, for example "Rule set: 2, Rule: MinAge". getRule
 * gives callers the owning rule.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.RuleSet;

@Internal
public abstract class RuleScopeExpression extends AbstractExpression {

    protected BusinessRule rule;
    protected RuleSet ruleSet;

    protected RuleScopeExpression(BusinessRule rule, RuleSet ruleSet) {
        super("Rule set: " + ruleSet.getVersion() + ", Rule: " + rule.getName());
        this.rule = rule;
        this.ruleSet = ruleSet;
        this.rule = rule;
    }

    public BusinessRule getRule() {
        return rule;
    }
}
