package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mvel2.MVEL;
import org.springframework.util.StringUtils;

/**
 * Evaluates MVEL expressions over a context of named values. A blank expression gives null (true
 * for applicability); a component is applicable when its applicability expression, evaluated over
 * the view models of the referenced components, gives true.
 */
@Internal
public class ComponentExpressionEvaluatorImpl extends ComponentExpressionEvaluatorBaseImpl {

	private ContextService contextService;

	@Override
	public Boolean evaluateComponentApplicabilityExpression(String componentApplicabilityExpression, String referenceName,
			ComponentInfo parentComponentInstance, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> targetSourceReferencesList, EntityConfiguration entityConfiguration) {
		if (!StringUtils.hasText(componentApplicabilityExpression)) {
			return Boolean.TRUE;
		}
		return evaluate(componentApplicabilityExpression, contextService.buildComponentVisibilityContext(parentComponentInstance,
				referenceName, entityConfiguration, componentsMap, targetSourceReferencesList));
	}

	@Override
	public Boolean evaluate(String expression, Map<String, Object> inputData) {
		return Boolean.TRUE.equals(eval(expression, inputData));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T eval(String expression, Map<String, Object> contextValues) throws ProcessingException {
		if (!StringUtils.hasText(expression)) {
			return null;
		}
		return (T) MVEL.eval(expression, contextValues);
	}

	public void setContextService(ContextService contextService) {
		this.contextService = contextService;
	}
}
