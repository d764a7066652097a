/*
 * Base for expressions owned by a rule template. The location is "Template: " plus the name, the
 * same form ApplicabilityTemplateExpression produces.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;

@Internal
public abstract class RuleTemplateScopeExpression extends AbstractExpression {

    protected RuleTemplate template;

    protected RuleTemplateScopeExpression(RuleTemplate ruleTemplate) {
        super("Template: " + ruleTemplate.getTemplateName());
        this.template = ruleTemplate;
    }
 }
