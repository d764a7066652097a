/*
 * Groups business rules by the subcomponent that owns each rule's target attribute, and builds the
 * guard expression that a grouped rule list is evaluated under. partitionRuleListBySource hands
 * the rules to mapRulesToComponents, which resolves each attribute to a subcomponent reference
 * name through the inherited getComponentRefNameByAttribute. generateSublistConditionExpression
 * then produces, for each resulting group key, text that tests whether that subcomponent is
 * present.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.BusinessRule;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.rules.MultipleRuleSourceResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CanExtend
@CanInvoke
public class MultiViewOnlyCompnent extends SmartMultiViewOnlyComponent implements NoPreviewComponent,
		MultipleRuleSourceResolver {
	public MultiViewOnlyCompnent() {

	}

	public MultiViewOnlyCompnent(Class<?> classToInstantiate) {
		super(classToInstantiate);
	}

	/**
	 * Rules keep their input order within each group. If the lookup returns null for an attribute,
	 * its rules are grouped under a null key, which HashMap permits.
	 */
	private HashMap<String, List<BusinessRule>> mapRulesToComponents(List<BusinessRule> rules) {
		HashMap<String, List<BusinessRule>> componentToRuleMap = new HashMap<>();
		for (BusinessRule businessRule : rules) {

			String binding = businessRule.getAppliedTo().getAttributeName();

			String subcomponent = getComponentRefNameByAttribute(binding);
			List<BusinessRule> subcomponentRules = componentToRuleMap.get(subcomponent);
			if (subcomponentRules == null) {
				subcomponentRules = new ArrayList<>();
				componentToRuleMap.put(subcomponent, subcomponentRules);
			}
			subcomponentRules.add(businessRule);
		}
		return componentToRuleMap;
	}

	@Override
	public Map<String, List<BusinessRule>> partitionRuleListBySource(List<BusinessRule> rules,
			EntityConfiguration entityConfiguration, ComponentConfiguration componentConfiguration) {
		// The entity and component configurations are not used, so the grouping depends only on
		// the rules.
		return mapRulesToComponents(rules);
	}

	@Override
	public String generateSublistConditionExpression(String groupKey, String expressionLanguage,
			ComponentConfiguration componentConfiguration) {
		// With reference name "policy" and group key "driver", the result is
		// "policy.proxiedComponents.driver != null". The expression language argument is ignored.
		return componentConfiguration.getReferenceName() + ".proxiedComponents." + groupKey + " != null";
	}
}
