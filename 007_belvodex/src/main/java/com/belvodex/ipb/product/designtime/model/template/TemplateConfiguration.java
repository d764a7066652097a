/*
 * Exposes a set of rule templates and applicability templates as read-only wildcard lists that
 * cannot be added to.
 */
package com.belvodex.ipb.product.designtime.model.template;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface TemplateConfiguration {

    List<? extends RuleTemplate> getRuleTemplates();

    List<? extends ApplicabilityTemplate> getApplicabilityTemplates();
}
