/*
 * Declares one clone operation for each design-time model type. The methods are overloads of the
 * same name, so the compiler chooses the method from the argument's declared type, not its runtime
 * type. An argument typed as a shared supertype therefore matches no overload. A type implementing
 * two of these interfaces makes the call ambiguous unless it is cast. Only the product descriptor
 * overload also takes a ProductDescriptorFactory argument.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.ComponentApplicabilityRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@CanInvoke
public interface CloningFacility {

	/**
	 * This is the only overload with a second parameter: the factory passed alongside the
	 * descriptor.
	 */
	ProductDescriptor clone(ProductDescriptor productDescriptor,
			ProductDescriptorFactory productDescriptorFactory);

	EntityConfiguration clone(EntityConfiguration entityConfiguration);

	ComponentConfiguration clone(ComponentConfiguration componentConfiguration);

	AttributeConfiguration clone(AttributeConfiguration attributeConfiguration);

	BusinessRule clone(BusinessRule businessRule);

	RuleSet clone(RuleSet ruleSet);

	BusinessRuleExtension clone(BusinessRuleExtension businessRuleExtension);

	BusinessRuleExtensionGroup clone(BusinessRuleExtensionGroup businessRuleExtensionGroup);

	Tab clone(Tab tab);

	WorkspaceConfiguration clone(WorkspaceConfiguration workspaceConfiguration);

	ComponentApplicabilityRule clone(
			ComponentApplicabilityRule componentApplicabilityRule);

	ConcreteUserComponent clone(ConcreteUserComponent concreteUserComponent);
}
