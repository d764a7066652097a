/*
 * Creates a new instance of each design-time model type, one method per type, covering entities,
 * components, workspaces, rules, tabs, lookups, templates, selectors, decision tables and
 * packaging. FactoryInfo reads this interface by reflection and adds the return type of each
 * method declared here to its set of product model interfaces. Adding a create method therefore
 * also adds its return type to that set. Overloads that share a return type, such as the two
 * EventInfo methods, add that type only once, because the set drops duplicates. ProductDescriptor
 * and Term are not created here; ProductDescriptorFactory creates them.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageDefinition;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableColumn;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageTableDefinition;
import com.belvodex.ipb.product.designtime.model.template.ApplicabilityTemplate;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;
import com.belvodex.ipb.product.designtime.model.template.TemplateConfiguration;
import com.belvodex.ipb.product.designtime.model.template.selector.ComponentSelector;
import com.belvodex.ipb.product.designtime.model.template.selector.DslSelector;

@CanInvoke
public interface EntityFactory {

    EntityConfiguration createEntityConfiguration();

    ComponentConfiguration createComponentConfiguration();

    WorkspaceConfiguration createWorkspaceConfiguration();

    ActionStateTransition createActionStateTransition();

    ActionApplied createActionApplied();

    AttributeConfiguration createAttributeConfiguration();

    AttributeConstraints createAttributeConstraints();

    PropertyConfiguration createPropertyConfiguration();

    ComponentPresentationConfiguration createComponentPresentationConfiguration();

    ComponentApplicabilityRule createComponentApplicabilityRule();

    RuleSet createRuleSet();

    BusinessRule createBusinessRule();

    BusinessRuleExtension createBusinessRuleExtension();

    BusinessRuleExtensionEntry createBusinessRuleExtensionEntry();

    BusinessRuleReference createBusinessRuleReference();

    ProcessApplied createProcessApplied();

    EventInfo createEventInfo();

    /**
     * Takes a mode string that the plain overload does not. The meaning of the string is decided
     * by the implementation, not by this interface.
     */
    EventInfo createEventInfo(String mode);

    LookupInfo createLookupInfo();

    LookupBinding createLookupBinding();

    BusinessRuleTag createBusinessRuleTag();

    BusinessRuleExtensionGroup createBusinessRuleExtensionGroup();

    Tab createTab();

    ComponentConfigurationReference createComponentConfigurationReference();

    DetailViewAttributeReference createDetailViewAttributeReference();

    DetailViewComponentReference createDetailViewComponentReference();

    TabVisibilityRule createTabVisibilityRule();

    BannerConfigurationEntry createBannerConfigurationEntry();

    JavaScriptCallbacks createJavaScriptCallbacks();

    MultiColumnInfo createMultiColumnInfo();

    MapBinding createMapBinding();

    DetailViewTab createDetailViewTab();

    ExtensionConfiguration createExtensionConfiguration();

    TemplateConfiguration createTemplateConfiguration();

    RuleTemplate createRuleTemplate();

    ComponentSelector createComponentSelector();

    DslSelector createDslSelector();

    ApplicabilityTemplate createApplicabilityTemplate();

    DecisionTableBinding createDecisionTableBinding();

    DecisionTableBindingParameter createDecisionTableBindingParameter();

    /**
     * The packaging types, from here to the end of the interface, are the ones that
     * EntityConfiguration's package getters and setters take and return.
     */
    DimensionConfiguration createDimensionConfiguration();

    PackageConfiguration createPackageConfiguration();

    PackageTableConfiguration createPackageTableConfiguration();

    PackageTableColumn createPackageTableColumn();

    DimensionDefinition createDimensionDefinition();

    PackageDefinition createPackageDefinition();

    PackageTableDefinition createPackageTableDefinition();

}
