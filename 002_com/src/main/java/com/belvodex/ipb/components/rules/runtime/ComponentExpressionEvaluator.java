/*
 * Contract for evaluating expressions over component data. It has an applicability check that
 * takes a reference name, the parent instance, all instances grouped by name, source references
 * and the entity configuration. It also has a boolean evaluation against an input map and a
 * generic evaluation that may throw ProcessingException.
 */
package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

@CanInvoke
public interface ComponentExpressionEvaluator {

	/**
	 * Returns a boxed Boolean, so an implementation may return null as well as true or false.
	 */
	Boolean evaluateComponentApplicabilityExpression(
			String componentApplicabilityExpression,
			String referenceName, ComponentInfo parentComponentInstance,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> targetSourceReferencesList,
            EntityConfiguration entityConfiguration);

    Boolean evaluate(String expression,
                       Map<String, Object> inputData);

    <T> T eval(String expression,
                       Map<String, Object> contextValues) throws ProcessingException;
}
