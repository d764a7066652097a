/*
 * Evaluates MVEL expressions against a map of named values. At class load, one parser
 * configuration is built that imports every public static method of BusinessRulesUtils and every
 * method that Conversions supplies; eval reads it for each expression. eval compiles and runs the
 * expression, evaluate turns the result into a strict Boolean, and the applicability check first
 * asks the context service to build the values map from the referenced components.
 */
package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.expression.Conversions;
import com.belvodex.ipb.components.util.BusinessRulesUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mvel2.MVEL;
import org.mvel2.ParserConfiguration;
import org.mvel2.ParserContext;
import org.springframework.util.StringUtils;

/**
 * Evaluates MVEL expressions over a context of named values, with the rule functions of
 * BusinessRulesUtils (today(), count('driver', policy) ...) and the Conversions (FromDate, Mask
 * ...) at hand. A blank expression gives null (true for applicability); a component is applicable
 * when its applicability expression, evaluated over the view models of the referenced components,
 * gives true.
 */
@Internal
public class ComponentExpressionEvaluatorImpl extends ComponentExpressionEvaluatorBaseImpl {

	/**
	 * Built once and shared by all evaluations. Each call wraps it in its own ParserContext, so
	 * eval only reads these imports and never adds to them.
	 */
	private static final ParserConfiguration FUNCTIONS = functions();

	/**
	 * Must be set before evaluateComponentApplicabilityExpression is called, because that method
	 * asks it for the context. eval and evaluate do not use it.
	 */
	private ContextService contextService;

	private static ParserConfiguration functions() {
		ParserConfiguration configuration = new ParserConfiguration();
		// getMethods returns the public methods, inherited ones included. The static check drops
		// instance methods, such as those from Object, since an expression could not call them as
		// plain functions.
		for (Method method : BusinessRulesUtils.class.getMethods()) {
			if (Modifier.isStatic(method.getModifiers())) {
				configuration.addImport(method.getName(), method);
			}
		}
		// The conversions are imported after the rule functions, each under the key its map gives.
		for (Map.Entry<String, Method> conversion : Conversions.getMethodImports().entrySet()) {
			configuration.addImport(conversion.getKey(), conversion.getValue());
		}
		return configuration;
	}

	@Override
	public Boolean evaluateComponentApplicabilityExpression(String componentApplicabilityExpression, String referenceName,
			ComponentInfo parentComponentInstance, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> targetSourceReferencesList, EntityConfiguration entityConfiguration) {
		// The blank check has to come before evaluate. A blank expression passed to evaluate would
		// give false, because eval returns null for it.
		if (!StringUtils.hasText(componentApplicabilityExpression)) {
			return Boolean.TRUE;
		}
		return evaluate(componentApplicabilityExpression, contextService.buildComponentVisibilityContext(parentComponentInstance,
				referenceName, entityConfiguration, componentsMap, targetSourceReferencesList));
	}

	@Override
	public Boolean evaluate(String expression, Map<String, Object> inputData) {
		// Only a Boolean true counts as true. Null, false, or any other value, such as the string
		// "true", gives false.
		return Boolean.TRUE.equals(eval(expression, inputData));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T eval(String expression, Map<String, Object> contextValues) throws ProcessingException {
		// hasText treats null, "" and whitespace-only text such as "  " as blank.
		if (!StringUtils.hasText(expression)) {
			return null;
		}
		// The expression is compiled again on every call. The cast is unchecked, so a result of a
		// different type than the caller expects fails only where the caller assigns it.
		return (T) MVEL.executeExpression(MVEL.compileExpression(expression, new ParserContext(FUNCTIONS)), contextValues);
	}

	public void setContextService(ContextService contextService) {
		this.contextService = contextService;
	}
}
