/*
 * Exposes a rule template's error message through the expression get and update interface. The
 * location is "Template: " plus the template name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;

@Internal
public class RuleTemplateErrorExpression extends RuleTemplateScopeExpression {

    public RuleTemplateErrorExpression(RuleTemplate ruleTemplate) {
        super(ruleTemplate);
    }

    @Override
    public String get() {
        return template.getErrorMessage();
    }

    @Override
    public void update(String newExpression) {
        template.setErrorMessage(newExpression);
    }
}
