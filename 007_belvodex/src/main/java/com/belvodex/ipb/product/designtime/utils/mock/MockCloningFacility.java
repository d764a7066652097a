/*
 * Implements every CloningFacility method by returning the argument itself, so no copy is ever
 * made. A caller that edits the returned object edits the original, and an identity comparison
 * between source and result is always true. MockCloningFacilityFactory creates one of these when
 * it was given no other facility.
 */
package com.belvodex.ipb.product.designtime.utils.mock;

import com.belvodex.ipb.base.annotations.Internal;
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
import com.belvodex.ipb.product.designtime.utils.CloningFacility;

@Internal
public class MockCloningFacility implements CloningFacility {

    /**
     * The descriptor factory argument is ignored; nothing is constructed through it.
     */
    @Override
    public ProductDescriptor clone(ProductDescriptor productDescriptor, ProductDescriptorFactory productDescriptorFactory) {
        return productDescriptor;
    }

    /**
     * As in every overload here, a null argument yields null, because the argument is returned
     * unchanged.
     */
    @Override
    public EntityConfiguration clone(EntityConfiguration entityConfiguration) {
        return entityConfiguration;
    }

    @Override
    public ComponentConfiguration clone(ComponentConfiguration componentConfiguration) {
        return componentConfiguration;
    }

    @Override
    public AttributeConfiguration clone(AttributeConfiguration attributeConfiguration) {
        return attributeConfiguration;
    }

    @Override
    public BusinessRule clone(BusinessRule businessRule) {
        return businessRule;
    }

    @Override
    public RuleSet clone(RuleSet ruleSet) {
        return ruleSet;
    }

    @Override
    public BusinessRuleExtension clone(BusinessRuleExtension businessRuleExtension) {
        return businessRuleExtension;
    }

    @Override
    public BusinessRuleExtensionGroup clone(BusinessRuleExtensionGroup group) {
        return group;
    }

    @Override
    public Tab clone(Tab tab) {
        return tab;
    }

    @Override
    public WorkspaceConfiguration clone(WorkspaceConfiguration workspaceConfiguration) {
        return workspaceConfiguration;
    }

    @Override
    public ComponentApplicabilityRule clone(ComponentApplicabilityRule applicabilityRule) {
        return applicabilityRule;
    }

    @Override
    public ConcreteUserComponent clone(ConcreteUserComponent userComponent) {
        return userComponent;
    }

}
