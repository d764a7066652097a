/*
 * Reads and replaces a rule template's condition expression on the template held by the parent.
 * The location is "Template: " plus the template name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;

@Internal
public class RuleTemplateConditionExpression extends RuleTemplateScopeExpression {

    public RuleTemplateConditionExpression(RuleTemplate ruleTemplate) {
        super(ruleTemplate);
    }

    @Override
    public String get() {
        return template.getConditionExpression();
    }

    @Override
    public void update(String newExpression) {
        template.setConditionExpression(newExpression);
    }
}
