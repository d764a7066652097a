/*
 * Adapts an applicability template's expression to the expression interface, reading and writing
 * it directly on the held template.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.ApplicabilityTemplate;

@Internal
public class ApplicabilityTemplateExpression extends AbstractExpression{
    private ApplicabilityTemplate applicabilityTemplate;

    public ApplicabilityTemplateExpression(ApplicabilityTemplate applicabilityTemplate) {
        // The template name is read once here, so the location is fixed, for example "Template:
        // Standard".
        super("Template: " + applicabilityTemplate.getTemplateName());
        this.applicabilityTemplate = applicabilityTemplate;
    }

    @Override
    public String get() {
        return applicabilityTemplate.getExpression();
    }

    @Override
    public void update(String newExpression) {
        applicabilityTemplate.setExpression(newExpression);
    }
}
