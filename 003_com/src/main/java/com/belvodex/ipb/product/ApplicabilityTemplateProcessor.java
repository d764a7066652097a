package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.template.ApplicabilityTemplate;

/**
 * Must be implemented by particular applicability templates in order to override the expression generation behavior
 *
 */
@CanInvoke
public interface ApplicabilityTemplateProcessor {
    /**
     * Works on the entity in place and returns nothing.
     */
    void generateExpressions(ApplicabilityTemplate template, EntityConfiguration entity);
}
