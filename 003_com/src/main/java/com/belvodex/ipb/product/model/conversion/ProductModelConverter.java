/*
 * Declares conversions from the design-time product model into the runtime domain model,
 * overloaded by source type. The top-level convert builds a ProductDefinition from entity
 * configurations and a product descriptor. Component and workspace conversions also take the
 * design-time components keyed by name, and attribute conversion takes the parent component's
 * name. The imports bind the short names EntityConfiguration, ActionStateTransition,
 * ProductDescriptor and RuleSet to design-time types, so the runtime versions of the first two
 * appear fully qualified.
 */
package com.belvodex.ipb.product.model.conversion;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.BusinessRuleEvent;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DetailViewTab;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.ActionStateTransition;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.Collection;
import java.util.List;
import java.util.Map;

@Internal
public interface ProductModelConverter {

	ProductDefinition convert(Collection<EntityConfiguration> entityConfigurations, ProductDescriptor productDescriptor);

	/**
	 * The short-named parameter is the design-time type, while the return type is the runtime
	 * entity configuration.
	 */
	com.belvodex.ipb.components.domain.EntityConfiguration convert(EntityConfiguration entityConfiguration);

	DetailViewTab convert(com.belvodex.ipb.product.designtime.model.DetailViewTab detailViewTab);

	List<DetailViewTab> convert(List<com.belvodex.ipb.product.designtime.model.DetailViewTab> detailViewTab);

	ComponentConfiguration convert(com.belvodex.ipb.product.designtime.model.ComponentConfiguration componentConfiguration,
			Map<String, ? extends com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations);

	Map<String, ComponentConfiguration> convert(Map<String, com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations);

	AttributeConfiguration convert(com.belvodex.ipb.product.designtime.model.AttributeConfiguration attributeConfiguration,
            String parentComponentName);

	WorkspaceConfiguration convert(com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration workspaceConfiguration,
			Map<String, com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations);

	Collection<WorkspaceConfiguration> convert(Collection<com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration> workspaceConfigurations,
			Map<String, com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations);

	Collection<BusinessRuleEvent> convert(Collection<RuleSet> rulesSets);

	/**
	 * Takes design-time transitions and returns runtime ActionStateTransition and ActionApplied
	 * collections together in one ActionConversionResult.
	 */
	ActionConversionResult convertActions(Collection<ActionStateTransition> designTimeActionStateTransitions);

}
