/*
 * Implements EntityFactory by pairing each design-time model interface with a mock class from this
 * package or its packaging subpackage, so code that builds models through the factory receives
 * mock objects. The methods are independent of one another: the factory keeps no fields, and every
 * method except createBusinessRuleExtensionEntry constructs its result with new at call time. What
 * a result starts with depends on its mock class; for example createEntityConfiguration yields
 * version 1 of type policy with empty collections.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;
import com.belvodex.ipb.product.designtime.model.ActionStateTransition;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.AttributeConstraints;
import com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionEntry;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;
import com.belvodex.ipb.product.designtime.model.ComponentApplicabilityRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.ComponentPresentationConfiguration;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;
import com.belvodex.ipb.product.designtime.model.DetailViewAttributeReference;
import com.belvodex.ipb.product.designtime.model.DetailViewComponentReference;
import com.belvodex.ipb.product.designtime.model.DetailViewTab;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.EventInfo;
import com.belvodex.ipb.product.designtime.model.ExtensionConfiguration;
import com.belvodex.ipb.product.designtime.model.JavaScriptCallbacks;
import com.belvodex.ipb.product.designtime.model.LookupBinding;
import com.belvodex.ipb.product.designtime.model.LookupInfo;
import com.belvodex.ipb.product.designtime.model.MapBinding;
import com.belvodex.ipb.product.designtime.model.MultiColumnInfo;
import com.belvodex.ipb.product.designtime.model.ProcessApplied;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.TabVisibilityRule;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockDimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockDimensionDefinition;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockPackageConfiguration;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockPackageDefinition;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockPackageTableColumn;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockPackageTableConfiguration;
import com.belvodex.ipb.product.designtime.model.mock.packaging.MockPackageTableDefinition;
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

/**
 * Each create method returns a freshly built mock, never a cached one, so callers may change
 * results freely. createBusinessRuleExtensionEntry is the exception: it returns null, and callers
 * must allow for that.
 */
@Internal
public class MockEntityFactory implements EntityFactory {

    /**
     * The result starts with no code or name, version 1, EntityType.policy as type, the string
     * form of that type as subtype, and its own template configuration and package definition.
     */
    @Override
    public EntityConfiguration createEntityConfiguration() {
        return new MockEntityConfiguration();
    }

    /**
     * No arguments are passed, so the result starts in whatever state the
     * MockComponentConfiguration no-argument constructor gives it; the same holds for every
     * argument-free method here.
     */
    @Override
    public ComponentConfiguration createComponentConfiguration() {
        return new MockComponentConfiguration();
    }

    @Override
    public WorkspaceConfiguration createWorkspaceConfiguration() {
        return new MockWorkspaceConfiguration();
    }

    @Override
    public ActionStateTransition createActionStateTransition() {
        return new MockActionStateTransition();
    }

    @Override
    public ActionApplied createActionApplied() {
        return new MockActionApplied();
    }

    @Override
    public AttributeConfiguration createAttributeConfiguration() {
        return new MockAttributeConfiguration();
    }

    @Override
    public AttributeConstraints createAttributeConstraints() {
        return new MockAttributeConstraints();
    }

    @Override
    public PropertyConfiguration createPropertyConfiguration() {
        return new MockPropertyConfiguration();
    }

    @Override
    public ComponentPresentationConfiguration createComponentPresentationConfiguration() {
        return new MockComponentPresentationConfiguration();
    }

    @Override
    public ComponentApplicabilityRule createComponentApplicabilityRule() {
        return new MockComponentApplicabilityRule();
    }

    @Override
    public RuleSet createRuleSet() {
        return new MockRuleSet();
    }

    @Override
    public BusinessRule createBusinessRule() {
        return new MockBusinessRule();
    }

    @Override
    public BusinessRuleExtension createBusinessRuleExtension() {
        return new MockBusinessRuleExtension();
    }

    @Override
    public BusinessRuleReference createBusinessRuleReference() {
        return new MockBusinessRuleReference();
    }

    @Override
    public ProcessApplied createProcessApplied() {
        return new MockProcessApplied();
    }

    /**
     * The one-argument variant passes className straight to the MockEventInfo constructor;
     * createEventInfo() further down uses the no-argument constructor instead.
     */
    @Override
    public EventInfo createEventInfo(String className) {
        return new MockEventInfo(className);
    }

    /**
     * The result has no lookup name, an empty binding map, the value-range flag off and a null
     * expression, and its suggestion settings read false or null whatever is set.
     */
    @Override
    public LookupInfo createLookupInfo() {
        return new MockLookupInfo();
    }

    /**
     * Both the bound-to value and the parameter name start null; the two-argument
     * MockLookupBinding constructor is not used here.
     */
    @Override
    public LookupBinding createLookupBinding() {
        return new MockLookupBinding();
    }

    @Override
    public BusinessRuleTag createBusinessRuleTag() {
        return new MockBusinessRuleTag();
    }

    @Override
    public BusinessRuleExtensionGroup createBusinessRuleExtensionGroup() {
        return new MockBusinessRuleExtensionGroup();
    }

    @Override
    public Tab createTab() {
        return new MockTab();
    }

    @Override
    public ComponentConfigurationReference createComponentConfigurationReference() {
        return new MockComponentConfigurationReference();
    }

    /**
     * Uses the no-argument constructor, so the reference name is null, the displayed-attribute
     * list is empty, the table row count is 3, controls read true and label, sort and filter read
     * false.
     */
    @Override
    public DetailViewComponentReference createDetailViewComponentReference() {
        return new MockDetailViewComponentReference();
    }

    @Override
    public TabVisibilityRule createTabVisibilityRule() {
        return new MockTabVisibilityRule();
    }

    @Override
    public BannerConfigurationEntry createBannerConfigurationEntry() {
        return new MockBannerConfigurationEntry();
    }

    /**
     * Both validation callbacks start null until set.
     */
    @Override
    public JavaScriptCallbacks createJavaScriptCallbacks() {
        return new MockJavaScriptCallbacks();
    }

    @Override
    public MultiColumnInfo createMultiColumnInfo() {
        return new MockMultiColumnInfo();
    }

    /**
     * Builds a MockEventInfo with its no-argument constructor, so no class name is supplied.
     */
    @Override
    public EventInfo createEventInfo() {
        return new MockEventInfo();
    }

    @Override
    public BusinessRuleExtensionEntry createBusinessRuleExtensionEntry() {
        return null;
    }

    @Override
    public MapBinding createMapBinding() {
        return new MockMapBinding();
    }

    /**
     * Each call gets a fresh random identifier, a null title and no tab items, so tabs from
     * separate calls differ by uuid even when later given the same title.
     */
    @Override
    public DetailViewTab createDetailViewTab() {
        return new MockDetailViewTab();
    }

    @Override
    public ExtensionConfiguration createExtensionConfiguration() {
        return new MockExtensionConfiguration();
    }

    /**
     * This is the same mock class that MockEntityConfiguration creates for its own default, so a
     * configuration's default and one made here are of one type.
     */
    @Override
    public TemplateConfiguration createTemplateConfiguration() {
        return new MockTemplateConfiguration();
    }

    @Override
    public RuleTemplate createRuleTemplate() {
        return new MockRuleTemplate();
    }

    @Override
    public ComponentSelector createComponentSelector() {
        return new MockComponentSelector();
    }

    /**
     * Name and uuid are both null on the result; the name can be set afterwards with
     * setAttributeName.
     */
    @Override
    public DetailViewAttributeReference createDetailViewAttributeReference() {
        return new MockDetailViewAttributeReference();
    }

    /**
     * Selectors come in two kinds built separately: createComponentSelector above and this method
     * return different mock classes.
     */
    @Override
    public DslSelector createDslSelector() {
        return new MockDslSelector();
    }

    @Override
    public DecisionTableBinding createDecisionTableBinding() {
        // MockEntityConfiguration keeps its decision-table bindings in a list typed to
        // MockDecisionTableBinding, which is the class built here.
        return new MockDecisionTableBinding();
    }

    @Override
    public DecisionTableBindingParameter createDecisionTableBindingParameter() {
        return new MockDecisionTableBindingParameter();
    }

    @Override
    public ApplicabilityTemplate createApplicabilityTemplate() {
        return new MockApplicabilityTemplate();
    }

    /**
     * This and the remaining methods build their results from the packaging subpackage's mock
     * classes.
     */
    @Override
    public DimensionConfiguration createDimensionConfiguration() {
        return new MockDimensionConfiguration();
    }

    @Override
    public PackageConfiguration createPackageConfiguration() {
        return new MockPackageConfiguration();
    }

    @Override
    public PackageTableConfiguration createPackageTableConfiguration() {
        return new MockPackageTableConfiguration();
    }

    @Override
    public PackageTableColumn createPackageTableColumn() {
        return new MockPackageTableColumn();
    }

    @Override
    public DimensionDefinition createDimensionDefinition() {
        return new MockDimensionDefinition();
    }

    /**
     * MockEntityConfiguration also defaults to a MockPackageDefinition, so replacing an entity's
     * package definition with one from here keeps the same concrete type.
     */
    @Override
    public PackageDefinition createPackageDefinition() {
        return new MockPackageDefinition();
    }

    @Override
    public PackageTableDefinition createPackageTableDefinition() {
        return new MockPackageTableDefinition();
    }
}
