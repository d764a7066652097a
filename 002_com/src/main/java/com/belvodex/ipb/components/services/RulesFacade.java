package com.belvodex.ipb.components.services;

import com.belvodex.bls.engine.EvaluationResult;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Facade for rules processing at runtime.
 *
 */
@Internal
public interface RulesFacade {

	/**
	 * Retrieve required data from dataContext and push them into rules engine context.
	 * <p>
	 * It is advised to use this method if you plan to consequently use evaluate methods, since it will prevent multiple reloading of context.
	 * </p>
	 * 
	 * @param dataContext
	 *            data context object
	 */
	void prepareRulesContext(DataGatherContext dataContext);

	/**
	 * Method for obtaining result of action rules evaluation
	 *
	 * @param component
	 *            component under evaluation
	 * @param entityConfiguration
	 *            entity configuration of the component
	 * @param components
	 *            all component configurations of entity's root component
	 * @param method
	 *            action method
	 * @return evaluation result of the action rules
	 */
	EvaluationResult evaluateActionRules(ComponentInfo component, EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> components, String method);

	/**
	 * Evaluate a given action on component instance
	 *
	 * @param component
	 *            component under evaluation
	 * @param dataContext
	 *            data context
	 * @return evaluation result with status descriptors
	 */
	EvaluationResult evaluateActionRules(ComponentInfo component, DataGatherContext dataContext);

}
