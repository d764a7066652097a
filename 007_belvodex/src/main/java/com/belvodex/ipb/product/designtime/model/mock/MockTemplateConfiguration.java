/*
 * Holds rule templates and applicability templates in two ArrayLists created with the instance.
 * There are no setters, so callers fill or clear them through the getters, which return the live
 * lists rather than copies.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.template.ApplicabilityTemplate;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;
import com.belvodex.ipb.product.designtime.model.template.TemplateConfiguration;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockTemplateConfiguration implements TemplateConfiguration {

	private List<RuleTemplate> ruleTemplates = new ArrayList<RuleTemplate>();
	private List<ApplicabilityTemplate> applicabilityTemplates = new ArrayList<ApplicabilityTemplate>();
	
	@Override
	public List<RuleTemplate> getRuleTemplates() {
		return ruleTemplates;
	}

	@Override
	public List<ApplicabilityTemplate> getApplicabilityTemplates() {
		return applicabilityTemplates;
	}
}
