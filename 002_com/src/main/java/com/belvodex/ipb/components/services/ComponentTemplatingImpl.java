package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.mvel2.templates.TemplateRuntime;

/**
 * Evaluates MVEL templates ("Driver @{firstName} @{lastName}") against the component instance or
 * view model given as context. The component configuration, the entity configuration and, where
 * given, the instances by reference name are offered as the variables configuration,
 * entityConfiguration and instances. An empty template gives "".
 */
@Internal
public class ComponentTemplatingImpl implements ComponentTemplating {

	@Override
	public Object eval(String expression, ComponentConfiguration cfg, Object contextComponentInfo,
			EntityConfiguration rootEntityInfo, Map<String, Map<String, ComponentInfo>> instances) {
		Map<String, Object> variables = new HashMap<String, Object>();
		variables.put("configuration", cfg);
		variables.put("entityConfiguration", rootEntityInfo);
		variables.put("instances", instances);
		return evaluate(expression, contextComponentInfo, variables);
	}

	@Override
	public Object eval(String expression, ComponentConfiguration cfg, Object contextComponentInfo,
			EntityConfiguration rootEntityInfo) {
		return eval(expression, cfg, contextComponentInfo, rootEntityInfo, null);
	}

	@Override
	public Object evalBannerExpression(String expression, Object context, EntityConfiguration config) {
		Map<String, Object> variables = new HashMap<String, Object>();
		variables.put("entityConfiguration", config);
		return evaluate(expression, context, variables);
	}

	private Object evaluate(String expression, Object context, Map<String, Object> variables) {
		if (StringUtils.isEmpty(expression)) {
			return "";
		}
		return TemplateRuntime.eval(expression, context, variables);
	}
}
