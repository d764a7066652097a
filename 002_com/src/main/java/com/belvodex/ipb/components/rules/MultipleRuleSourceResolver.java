package com.belvodex.ipb.components.rules;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.BusinessRule;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.List;
import java.util.Map;

/**
 * handles multiple sources of {@link BusinessRule}s
 *      gives ability to group by source
 *      gives ability to filter by context
 */
@CanInvoke
@CanExtend
public interface MultipleRuleSourceResolver {
		
	/**
	 * Groups the given rules by their source, within the scope of the current component and entity
	 * configuration.
	 */
	public Map<String, List<BusinessRule>> partitionRuleListBySource(List<BusinessRule> rules, EntityConfiguration entityConfiguration, ComponentConfiguration currentComponent);

	/**
	 * Builds expression text that selects the named sublist out of the named list for the current
	 * component.
	 */
	public String generateSublistConditionExpression(String listName, String sublistName, ComponentConfiguration currentComponent);
}
