/*
 * Fixed-result implementation of ComponentExpressionEvaluator that ignores every argument.
 * Applicability and boolean evaluation always answer true, and generic evaluation always yields
 * null.
 */
package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

@Internal
public class ComponentExpressionEvaluatorBaseImpl implements ComponentExpressionEvaluator {

	@Override
	public Boolean evaluateComponentApplicabilityExpression(
			String componentApplicabilityExpression,
			String referenceName,
			ComponentInfo parentComponentInstance,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> targetSourceReferencesList,
            EntityConfiguration entityConfiguration) {

		// Because the answer is always TRUE, every component counts as applicable here, whatever
		// its expression.
		return Boolean.TRUE;
	}

    @Override
    public Boolean evaluate(String expression, Map<String, Object> inputData) {
        // The primitive true is autoboxed to Boolean.TRUE.
        return true;
    }

    @Override
    public <T> T eval(String expression, Map<String, Object> contextValues) throws ProcessingException{
        // Null is returned for any type T, so callers that unbox or dereference the result must
        // check for null first.
        return null;
    }
}
