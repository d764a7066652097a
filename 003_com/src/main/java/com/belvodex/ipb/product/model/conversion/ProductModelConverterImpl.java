/*
 * Builds new runtime configuration objects by copying fields from design-time ones, top-down: an
 * entity converts its component map, each component converts its attributes and properties, and
 * each attribute becomes an AttributeMetadata wrapped in an AttributeConfiguration. Results are
 * new objects; only field values such as strings pass across unchanged. Maps are rebuilt as
 * LinkedHashMap, so runtime components and attributes keep the iteration order of the design-time
 * maps. Each remaining interface method throws UnsupportedOperationException without reading its
 * arguments.
 */
package com.belvodex.ipb.product.model.conversion;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.BusinessRuleEvent;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.DetailViewTab;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;
import com.belvodex.ipb.product.designtime.model.ActionStateTransition;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import migration.MigrationUtils;

/**
 * Converts the design-time entity, component and attribute configurations to the runtime components.domain ones that
 * the runtime component SPIs take: the identity of each, its instance limits, labels, expressions and flags, and the
 * attribute metadata and properties. The other conversions have no caller and are not supported.
 */
@Internal
public class ProductModelConverterImpl implements ProductModelConverter {

	/**
	 * Copies the identity fields directly, but the entity type goes through
	 * MigrationUtils.rootEntityType to fill the root entity type; the component map is converted
	 * by convertAll, keeping the source keys.
	 */
	@Override
	public com.belvodex.ipb.components.domain.EntityConfiguration convert(EntityConfiguration entityConfiguration) {
		com.belvodex.ipb.components.domain.EntityConfiguration result = new com.belvodex.ipb.components.domain.EntityConfiguration();
		result.setEntityCd(entityConfiguration.getEntityCd());
		result.setEntityVersion(entityConfiguration.getEntityVersion());
		result.setEntityConfigName(entityConfiguration.getEntityName());
		result.setEntryPointInd(entityConfiguration.getEntryPointInd());
		result.setRootEntityType(MigrationUtils.rootEntityType(entityConfiguration.getEntityType()));
		result.setEntitySubtype(entityConfiguration.getEntitySubtype());
		result.setComponentConfigurationsMap(convertAll(entityConfiguration.getComponentConfigurations()));
		return result;
	}

	/**
	 * Copies each scalar setting one to one, then rebuilds the attribute and property maps; the
	 * componentConfigurations argument is not read in this method.
	 */
	@Override
	public ComponentConfiguration convert(com.belvodex.ipb.product.designtime.model.ComponentConfiguration source,
			Map<String, ? extends com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations) {
		ComponentConfiguration result = new ComponentConfiguration();
		result.setComponentName(source.getComponentName());
		result.setComponentVersion(source.getComponentVersion());
		result.setReferenceName(source.getReferenceName());
		result.setComponentLabel(source.getComponentLabel());
		result.setConnectedToPort(source.getConnectedToPort());
		result.setConnectionRefName(source.getConnectionReferenceName());
		// Instance limits are copied unchecked; nothing here checks that the minimum is at most
		// the maximum.
		result.setMinInstances(source.getMinInstances());
		result.setMaxInstances(source.getMaxInstances());
		result.setOptionalQuestion(source.getOptionalQuestion());
		result.setOptionalQuestionTooltip(source.getOptionalQuestionTooltip());
		result.setOptionalQuestionRequired(source.getOptionalQuestionRequired());
		result.setOptionalQuestionExpression(source.getOptionalQuestionExpression());
		result.setOptionalQuestionReqExpression(source.getOptionalQuestionReqExpression());
		result.setDisplayOptionalQuestionExpression(source.getDisplayOptionalQuestionExpression());
		result.setInstanceLabelExpression(source.getInstanceLabelExpression());
		result.setInstanceSummaryExpression(source.getInstanceSummaryExpression());
		result.setInstancesListLabel(source.getInstanceListLabel());
		result.setAddButtonLabel(source.getAddButtonLabel());
		result.setSerializationXPath(source.getSerializationXPath());
		result.setValidateRulesOnAdd(source.getValidateRulesOnAdd());
		result.setValidateRulesOnChange(source.getValidateRulesOnChange());
		result.setValidateRulesBeforeInstanceRemove(source.getValidateRulesBeforeInstanceRemove());
		result.setComponentValidationEventName(source.getComponentValidationEventName());
		result.setRenderInstanceListMultiColumn(source.getRenderInstanceListMultiColumn());
		result.setHideConfirmationPopupInd(source.getHideConfirmationPopupInd());
		result.setHideTableLabelInd(source.getHideTableLabelInd());
		result.setExcludeFromPayload(source.getExcludeFromPayload());
		// Attributes are keyed by each attribute's own name, not by the source map key, and the
		// component's reference name is passed as the parent; if two attributes share a name, the
		// later one replaces the earlier in the result.
		Map<String, AttributeConfiguration> attributes = new LinkedHashMap<String, AttributeConfiguration>();
		for (com.belvodex.ipb.product.designtime.model.AttributeConfiguration attribute : source.getAttributeConfiguration().values()) {
			attributes.put(attribute.getName(), convert(attribute, source.getReferenceName()));
		}
		result.setAttributeConfiguration(attributes);
		// Each property is copied into a new PropertyConfiguration and put, keyed by its name,
		// into the map the new result already returns from getPropertyConfiguration, so that map
		// must exist and accept puts.
		for (com.belvodex.ipb.product.designtime.model.PropertyConfiguration property : source.getPropertyConfiguration().values()) {
			PropertyConfiguration copy = new PropertyConfiguration();
			copy.setName(property.getName());
			copy.setValue(property.getValue());
			result.getPropertyConfiguration().put(property.getName(), copy);
		}
		return result;
	}

	/**
	 * Public entry for a plain component map; it only delegates to convertAll.
	 */
	@Override
	public Map<String, ComponentConfiguration> convert(
			Map<String, com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations) {
		return convertAll(componentConfigurations);
	}

	/**
	 * Keeps the source keys and their order; an empty source gives an empty map, and a null source
	 * throws NullPointerException at entrySet.
	 */
	private Map<String, ComponentConfiguration> convertAll(
			Map<String, ? extends com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations) {
		Map<String, ComponentConfiguration> result = new LinkedHashMap<String, ComponentConfiguration>();
		for (Map.Entry<String, ? extends com.belvodex.ipb.product.designtime.model.ComponentConfiguration> entry : componentConfigurations.entrySet()) {
			// Each component is converted with the whole source map passed alongside, though the
			// single-component convert does not read it.
			result.put(entry.getKey(), convert(entry.getValue(), componentConfigurations));
		}
		return result;
	}

	/**
	 * The data type is mapped by constant name, so a design-time constant X becomes DataType.X,
	 * and a name missing from DataType makes valueOf throw IllegalArgumentException; a null type
	 * stays null. parentComponentName is not read. The metadata is filled completely before the
	 * AttributeConfiguration is built from it.
	 */
	@Override
	public AttributeConfiguration convert(com.belvodex.ipb.product.designtime.model.AttributeConfiguration source, String parentComponentName) {
		AttributeMetadata metadata = new AttributeMetadata();
		metadata.setName(source.getName());
		metadata.setLabel(source.getLabel());
		metadata.setOrderNr(source.getOrderNr());
		metadata.setDataType(source.getDataType() == null ? null : DataType.valueOf(source.getDataType().name()));
		metadata.setPathToEntityField(source.getPathToEntityField());
		metadata.setFullQuoteInd(source.getFullQuoteInd());
		metadata.setRatingFactorInd(source.getRatingFactorInd());
		metadata.setBusinessSensitiveInd(source.getBusinessSensitiveInd());
		// Several getters change name on the way: isAdditionalAttribute fills the
		// additional-component-attribute flag, isDisplayed fills displayable, and
		// getRenderAsBooleanCheckBoxInd fills the render-as-checkbox flag.
		metadata.setAdditionalComponentAttributeInd(source.isAdditionalAttribute());
		metadata.setDisplayable(source.isDisplayed());
		metadata.setReadOnlyInd(source.isReadOnly());
		metadata.setImmutable(source.isImmutable());
		metadata.setDisplayedInConsolidatedViewInd(source.getDisplayedInConsolidatedViewInd());
		metadata.setHelpText(source.getHelpText());
		metadata.setSerializable(source.isSerializable());
		metadata.setSerializationXPath(source.getSerializationXPath());
		metadata.setComparable(source.isComparable());
		metadata.setRenderBoolAsCheckboxInd(source.getRenderAsBooleanCheckBoxInd());
		metadata.setFormatBeanId(source.getFormatBeanId());
		metadata.setRenderTimeInd(source.getRenderTimeInd());
		return new AttributeConfiguration(metadata);
	}

	/**
	 * This and the following conversions throw with a message naming what is not converted; no
	 * argument is read, so even null input gets the same exception.
	 */
	@Override
	public ProductDefinition convert(Collection<EntityConfiguration> entityConfigurations, ProductDescriptor productDescriptor) {
		throw new UnsupportedOperationException("Product definitions are not converted");
	}

	@Override
	public DetailViewTab convert(com.belvodex.ipb.product.designtime.model.DetailViewTab detailViewTab) {
		throw new UnsupportedOperationException("Detail view tabs are not converted");
	}

	@Override
	public List<DetailViewTab> convert(List<com.belvodex.ipb.product.designtime.model.DetailViewTab> detailViewTab) {
		throw new UnsupportedOperationException("Detail view tabs are not converted");
	}

	@Override
	public WorkspaceConfiguration convert(com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration workspaceConfiguration,
			Map<String, com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations) {
		throw new UnsupportedOperationException("Workspaces are not converted");
	}

	@Override
	public Collection<WorkspaceConfiguration> convert(Collection<com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration> workspaceConfigurations,
			Map<String, com.belvodex.ipb.product.designtime.model.ComponentConfiguration> componentConfigurations) {
		throw new UnsupportedOperationException("Workspaces are not converted");
	}

	@Override
	public Collection<BusinessRuleEvent> convert(Collection<RuleSet> rulesSets) {
		throw new UnsupportedOperationException("Rule sets are not converted");
	}

	/**
	 * Like the others, convertActions never returns an ActionConversionResult.
	 */
	@Override
	public ActionConversionResult convertActions(Collection<ActionStateTransition> designTimeActionStateTransitions) {
		throw new UnsupportedOperationException("Actions are not converted");
	}
}
