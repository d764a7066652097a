/*
 * Holds the settings for one component in a product configuration: its name and version, bounds on
 * how many instances it can have, header and button flags, optional-question text and rule
 * expressions, and keyed maps of property, extension, attribute, label and activity-stage
 * settings. Many getters create an empty map, a default object, FALSE or None on first read and
 * store it in the field, so reading can change the object's state. Other getters return null until
 * a value is set. equals compares ids when this object has one, and otherwise compares hashCode,
 * which is built from a fixed subset of fields. uniqueMergeId identifies the object for merging by
 * name and version only. productConfiguration links back to the owning entity and is kept out of
 * the XML form.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.diff.Mergeable;
import com.belvodex.ipb.base.diff.MergeableAnnotation;
import com.belvodex.ipb.components.dto.ComponentConfigurationInfo;
import com.belvodex.ipb.components.dto.MultiColumnInfoDTO;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang3.StringUtils;

@XmlRootElement
@CanInvoke
public class ComponentConfiguration extends BaseEntity implements ProductConfigurationAware, Mergeable, ComponentConfigurationInfo {

	protected static final String FK_NAME = "ComponentConfiguration_ID";

	private String componentName;
	/**
	 * A primitive, so it is 0.0 when never set. It feeds both hashCode and uniqueMergeId.
	 */
	private double componentVersion;
	private String componentLabel;
	private String referenceName;
	private String connectedToPort;
	private String connectionRefName;
	/**
	 * Unlike the other Boolean flags, this one and hideHeaderNoInstanceInd are turned from null
	 * into FALSE by their getters.
	 */
	private Boolean displayHeaderInd;
	private Boolean hideHeaderNoInstanceInd;
	private Boolean hiddenAddButtonInd;
	private Boolean hiddenRemoveButtonInd;
	private Boolean hideInstanceRemoveInd;
	private String addButtonExpression;
	private String removeButtonExpression;
	/**
	 * This map and removeButtonReferencedAttributes are never created lazily, so their getters
	 * return null until a setter is called.
	 */
	private Map<String, BusinessRuleReference> addButtonReferencedAttributes;
	private Map<String, BusinessRuleReference> removeButtonReferencedAttributes;
	/**
	 * minInstances and maxInstances may be null, and toString then prints "null" for them.
	 */
	private Integer minInstances;
	private Integer maxInstances;
	private String rulesContextName;
	/**
	 * When created lazily this becomes a LinkedHashMap, so entries come back in insertion order.
	 */
	private Map<String, PropertyConfiguration> propertyConfiguration;
	/**
	 * When created lazily this becomes a HashMap, so its iteration order is not defined, unlike
	 * the property and attribute maps.
	 */
	private Map<String, ExtensionConfiguration> extensionConfiguration;
	private Map<String, AttributeConfiguration> attributeConfiguration;
	private Map<String, ActivityStageInfo> rulesActivityStageInfo;
	private ContextInfoMetadata contextInfoMetadata;
	private Map<String, LabelConfiguration> labelConfiguration;
	private LayoutConfiguration layoutConfiguration;

	private String optionalQuestion;
	private String optionalQuestionTooltip;
	private OptionalQuestionAnswer defaultOptionalQuestionAnswer;
	private Boolean optionalQuestionRequired;
	private ComponentAppliedRule componentAppliedRule;
	private ComponentAppliedRule componentInstantiationRule;
	private Integer rowsPerPage;
	private Boolean hideRowNumbers;
	private String instanceLabelExpression;
	private String instanceSummaryExpression;
	@XmlTransient
	private EntityConfiguration productConfiguration;
	private String serializationXPath;

	private String addButtonLabel;
	private Position addButtonPosition;
	private Boolean validateRulesOnAdd;
	private Boolean validateRulesOnChange;
	/**
	 * This and hideConfirmationPopupInd are primitive booleans, so they read false when unset
	 * instead of null.
	 */
	private boolean validateRulesBeforeInstanceRemove;
	private String componentValidationEventName;

	/**
	 * Created up front, but setMultiColumnInfo(null) can clear it, and the getter then creates a
	 * new empty list.
	 */
	private List<MultiColumnInfo> multiColumnInfo = new ArrayList<MultiColumnInfo>();
	private Boolean renderInstanceListMultiColumn;

	private JavaScriptCallbacks javaScriptCallbacks;
	private Integer orderNr;

	private String instancesListLabel;
	private boolean hideConfirmationPopupInd;

	private Boolean hideTableLabelInd;

	private String optionalQuestionExpression;
	private List<BusinessRuleReference> optionalQuestionExpressionReferences;
	private String optionalQuestionReqExpression;
	private List<BusinessRuleReference> optionalQuestionReqExpressionReferences;
	private String optionalQuestionDisabledEpression;
	private List<BusinessRuleReference> optionalQuestionDisabledExpressionReferences;
	private String displayOptionalQuestionExpression;
	private List<BusinessRuleReference> displayOptionalQuestionExpReferences;
	
	/**
	 * Starts as an empty reference, so the getter only returns null after an explicit
	 * setStateHolderReference(null).
	 */
	private BusinessRuleReference stateHolderReference = new BusinessRuleReference();

	private boolean excludeFromPayload = false;

	public Integer getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(Integer rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public Boolean getHideRowNumbers() {
		return hideRowNumbers;
	}

	public void setHideRowNumbers(Boolean hideRowNumbers) {
		this.hideRowNumbers = hideRowNumbers;
	}

	/**
	 * Gives "" for a null field without storing it. The field stays null, so hashCode still counts
	 * it as 0.
	 */
	public String getInstanceLabelExpression() {
		if (instanceLabelExpression == null) {
			return "";
		}
		return instanceLabelExpression;
	}

	public void setInstanceLabelExpression(String instanceLabelExpression) {
		this.instanceLabelExpression = instanceLabelExpression;
	}

	@Override
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	@Override
	public double getComponentVersion() {
		return componentVersion;
	}

	public void setComponentVersion(double componentVersion) {
		this.componentVersion = componentVersion;
	}

	/**
	 * The map created here is stored in the field, so entries a caller puts into the returned map
	 * stay on this object. A map passed to the setter is stored as given.
	 */
	public Map<String, PropertyConfiguration> getPropertyConfiguration() {
		if (propertyConfiguration == null) {
			propertyConfiguration = new LinkedHashMap<String, PropertyConfiguration>();
		}
		return propertyConfiguration;
	}

	public void setPropertyConfiguration(Map<String, PropertyConfiguration> propertyConfiguration) {
		this.propertyConfiguration = propertyConfiguration;
	}

	/**
	 * Created lazily as a HashMap, so its key order is not defined.
	 */
	public Map<String, ExtensionConfiguration> getExtensionConfiguration() {
		if (extensionConfiguration == null) {
			extensionConfiguration = new HashMap<String, ExtensionConfiguration>();
		}
		return extensionConfiguration;
	}

	public void setExtensionConfiguration(Map<String, ExtensionConfiguration> extensionConfiguration) {
		this.extensionConfiguration = extensionConfiguration;
	}

	/**
	 * Created lazily as a LinkedHashMap that keeps insertion order, like the property map.
	 */
	public Map<String, AttributeConfiguration> getAttributeConfiguration() {
		if (attributeConfiguration == null) {
			attributeConfiguration = new LinkedHashMap<String, AttributeConfiguration>();
		}
		return attributeConfiguration;
	}

	public void setAttributeConfiguration(Map<String, AttributeConfiguration> attributeConfiguration) {
		this.attributeConfiguration = attributeConfiguration;
	}

	/**
	 * Left out of XML. It is created lazily as a LinkedHashMap.
	 */
	@XmlTransient
	public Map<String, ActivityStageInfo> getRulesActivityStageInfo() {
		if (rulesActivityStageInfo == null) {
			rulesActivityStageInfo = new LinkedHashMap<String, ActivityStageInfo>();
		}
		return rulesActivityStageInfo;
	}

	public void setRulesActivityStageInfo(Map<String, ActivityStageInfo> activityStageInfo) {
		this.rulesActivityStageInfo = activityStageInfo;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getConnectedToPort() {
		return connectedToPort;
	}

	public void setConnectedToPort(String connectedToPort) {
		this.connectedToPort = connectedToPort;
	}

	public String getConnectionRefName() {
		return connectionRefName;
	}

	public void setConnectionRefName(String connectionRefName) {
		this.connectionRefName = connectionRefName;
	}

	public Integer getMinInstances() {
		return minInstances;
	}

	public void setMinInstances(Integer minInstances) {
		this.minInstances = minInstances;
	}

	public Integer getMaxInstances() {
		return maxInstances;
	}

	public void setMaxInstances(Integer maxInstances) {
		this.maxInstances = maxInstances;
	}

	public void setComponentLabel(String componentLabel) {
		this.componentLabel = componentLabel;
	}

	public String getComponentLabel() {
		return componentLabel;
	}

	/**
	 * Stores FALSE on first read of a null field. hashCode reads the field directly, so before
	 * this call the field adds 0 to the hash and afterwards it adds Boolean.FALSE.hashCode(). An
	 * object without an id can therefore stop equaling a copy that was never read.
	 */
	public Boolean getDisplayHeaderInd() {
		if (displayHeaderInd == null) {
			displayHeaderInd = Boolean.FALSE;
		}
		return displayHeaderInd;
	}

	public void setDisplayHeaderInd(Boolean displayHeaderInd) {
		this.displayHeaderInd = displayHeaderInd;
	}

	@XmlTransient
	public String getRulesContextName() {
		return rulesContextName;
	}

	public void setRulesContextName(String rulesContextName) {
		this.rulesContextName = rulesContextName;
	}

	/**
	 * getClass() gives the runtime class, so subclasses print their own simple name. For example,
	 * name "Address", version 1.0, min 0 and max 5 give "ComponentConfiguration[componentName:
	 * Address v1.0 [0:5]]".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName());
		sb.append("[").append("componentName: ").append(getComponentName()).append(" v").append(getComponentVersion());
		sb.append(" [").append(getMinInstances()).append(":").append(getMaxInstances()).append("]");
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns "" for null without storing it. hasOptionalQuestion reads the field itself and
	 * treats null and "" alike as absent.
	 */
	public String getOptionalQuestion() {
		if (optionalQuestion == null) {
			return "";
		}
		return optionalQuestion;
	}

	public void setOptionalQuestion(String optionalQuestion) {
		this.optionalQuestion = optionalQuestion;
	}

	@MergeableAnnotation(mergeIfNull = true)
	public ComponentAppliedRule getComponentAppliedRule() {
		return componentAppliedRule;
	}

	public void setComponentAppliedRule(ComponentAppliedRule componentAppliedRule) {
		this.componentAppliedRule = componentAppliedRule;
	}

	public ComponentAppliedRule getComponentInstantiationRule() {
		return componentInstantiationRule;
	}

	public void setComponentInstantiationRule(ComponentAppliedRule componentInstantiationRule) {
		this.componentInstantiationRule = componentInstantiationRule;
	}

	@XmlTransient
	public ContextInfoMetadata getContextInfoMetadata() {
		return contextInfoMetadata;
	}

	public void setContextInfoMetadata(ContextInfoMetadata contextInfoMetadata) {
		this.contextInfoMetadata = contextInfoMetadata;
	}

	public void setInstanceSummaryExpression(String value) {
		this.instanceSummaryExpression = value;
	}

	public String getInstanceSummaryExpression() {
		return instanceSummaryExpression;
	}

	/**
	 * Kept out of XML, so after unmarshalling this is null until setProductConfiguration is
	 * called.
	 */
	@Override
	@XmlTransient
	public EntityConfiguration getProductConfiguration() {
		return productConfiguration;
	}

	@Override
	public void setProductConfiguration(EntityConfiguration productConfiguration) {
		this.productConfiguration = productConfiguration;
	}

	/**
	 * Not created lazily, so callers must handle null.
	 */
	public Map<String, LabelConfiguration> getLabelConfiguration() {
		return labelConfiguration;
	}

	public void setLabelConfiguration(Map<String, LabelConfiguration> labelConfiguration) {
		this.labelConfiguration = labelConfiguration;
	}

	/**
	 * When this object has an id, the result is id equality, so an object with a null id on the
	 * other side gives false. When this id is null, equal hash codes are enough and the other
	 * object's id is never checked. Two id-less objects with the same hashed fields are therefore
	 * equal even if they differ in fields that hashCode skips, such as the maps and most flags.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ComponentConfiguration)) {
			return false;
		}
		ComponentConfiguration other = (ComponentConfiguration) obj;
		if (getId() != null) {
			return getId().equals(other.getId());
		}
		return this.hashCode() == obj.hashCode();
	}

	@Override
	public int hashCode() {
		// Starts at 5 and, for each field in a fixed order, multiplies by 11 and adds that field's
		// hash. For example, with a null name and version 0.0: 11*5+0 = 55, then 11*55+0 = 605.
		// Overflow simply wraps around. Maps, lists and most flags are not included.
		int hash = 5;
		hash = addObjectHash(componentName, hash);
		// Folds the 64 IEEE bits of the version into 32 bits by XORing the high half into the low
		// half, since >>> binds tighter than ^. For 1.0 the bits are 0x3FF0000000000000, which
		// fold to 0x3FF00000, or 1072693248.
		hash = 11 * hash + (int) (Double.doubleToLongBits(this.componentVersion) ^ Double.doubleToLongBits(this.componentVersion) >>> 32);
		hash = addObjectHash(componentLabel, hash);
		hash = addObjectHash(referenceName, hash);
		hash = addObjectHash(connectedToPort, hash);
		hash = addObjectHash(connectionRefName, hash);
		hash = addObjectHash(displayHeaderInd, hash);
		hash = addObjectHash(minInstances, hash);
		hash = addObjectHash(maxInstances, hash);
		hash = addObjectHash(rulesContextName, hash);
		hash = addObjectHash(optionalQuestion, hash);
		hash = addObjectHash(componentAppliedRule, hash);
		hash = addObjectHash(rowsPerPage, hash);
		hash = addObjectHash(instanceLabelExpression, hash);
		hash = addObjectHash(instanceSummaryExpression, hash);
		// Uses the owning configuration's own hashCode, so any change there changes this object's
		// hash as well.
		hash = addObjectHash(productConfiguration, hash);
		hash = addObjectHash(optionalQuestionTooltip, hash);
		return hash;
	}

	/**
	 * A null value counts as 0, so null fields only shift the running hash by the factor 11.
	 */
	private int addObjectHash(Object o, int hash) {
		return 11 * hash + (o != null ? o.hashCode() : 0);
	}

	/**
	 * Hashes the name and version joined as text and returns the result as a decimal string. For
	 * example, "Address" with 1.0 hashes "Address1.0", and a null name hashes "null1.0". No other
	 * field counts, and different pairs can give the same hash.
	 */
	public String uniqueMergeId() {
		return Integer.toString((getComponentName() + getComponentVersion()).hashCode());
	}

	public String getSerializationXPath() {
		return serializationXPath;
	}

	public void setSerializationXPath(String serializationXPath) {
		this.serializationXPath = serializationXPath;
	}

	/**
	 * Stores None on first read of a null field, so later reads return the same value.
	 */
	public OptionalQuestionAnswer getDefaultOptionalQuestionAnswer() {
		if (defaultOptionalQuestionAnswer == null) {
			defaultOptionalQuestionAnswer = OptionalQuestionAnswer.None;
		}
		return defaultOptionalQuestionAnswer;
	}

	public void setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer defaultOptionalQuestionAnswer) {
		this.defaultOptionalQuestionAnswer = defaultOptionalQuestionAnswer;
	}

	public Boolean getHiddenAddButtonInd() {
		return hiddenAddButtonInd;
	}

	public void setHiddenAddButtonInd(Boolean hiddenAddButtonInd) {
		this.hiddenAddButtonInd = hiddenAddButtonInd;
	}

	public Boolean getHiddenRemoveButtonInd() {
		return hiddenRemoveButtonInd;
	}

	public void setHiddenRemoveButtonInd(Boolean hiddenRemoveButtonInd) {
		this.hiddenRemoveButtonInd = hiddenRemoveButtonInd;
	}

	/**
	 * Creates and stores an empty LayoutConfiguration on first read, so changes made to the
	 * returned object stay on this configuration.
	 */
	public LayoutConfiguration getLayoutConfiguration() {
		if (layoutConfiguration == null) {
			layoutConfiguration = new LayoutConfiguration();
		}
		return layoutConfiguration;
	}

	public void setLayoutConfiguration(LayoutConfiguration layoutConfiguration) {
		this.layoutConfiguration = layoutConfiguration;
	}

	public String getAddButtonLabel() {
		return addButtonLabel;
	}

	public void setAddButtonLabel(String addButtonLabel) {
		this.addButtonLabel = addButtonLabel;
	}

	public Position getAddButtonPosition() {
		return addButtonPosition;
	}

	public void setAddButtonPosition(Position addButtonPosition) {
		this.addButtonPosition = addButtonPosition;
	}

	public Boolean getValidateRulesOnAdd() {
		return validateRulesOnAdd;
	}

	public void setValidateRulesOnAdd(Boolean validateRulesOnAdd) {
		this.validateRulesOnAdd = validateRulesOnAdd;
	}

	public Boolean getValidateRulesOnChange() {
		return validateRulesOnChange;
	}

	public void setValidateRulesOnChange(Boolean validateRulesOnChange) {
		this.validateRulesOnChange = validateRulesOnChange;
	}

	public boolean getValidateRulesBeforeInstanceRemove() {
		return validateRulesBeforeInstanceRemove;
	}

	public void setValidateRulesBeforeInstanceRemove(boolean validateRulesBeforeInstanceRemove) {
		this.validateRulesBeforeInstanceRemove = validateRulesBeforeInstanceRemove;
	}

	public String getComponentValidationEventName() {
		return componentValidationEventName;
	}

	public void setComponentValidationEventName(String componentValidationEventName) {
		this.componentValidationEventName = componentValidationEventName;
	}

	public String getInstancesListLabel() {
		return instancesListLabel;
	}

	public void setInstancesListLabel(String instancesListLabel) {
		this.instancesListLabel = instancesListLabel;
	}

	public Boolean getHideHeaderNoInstanceInd() {
		if (hideHeaderNoInstanceInd == null) {
			hideHeaderNoInstanceInd = Boolean.FALSE;
		}
		return hideHeaderNoInstanceInd;
	}

	public void setHideHeaderNoInstanceInd(Boolean hideHeaderNoInstanceInd) {
		this.hideHeaderNoInstanceInd = hideHeaderNoInstanceInd;
	}

	/**
	 * Replaces a list cleared through the setter with a new empty one, so callers never see null
	 * here.
	 */
	public List<MultiColumnInfo> getMultiColumnInfo() {
		if (multiColumnInfo == null) {
			multiColumnInfo = new ArrayList<MultiColumnInfo>();
		}
		return multiColumnInfo;
	}

	/**
	 * Guava's Lists.transform returns a lazy view over the current list, not a copy. Each element
	 * read calls MultiColumnInfoDTO.from again and stamps it with the reference name current at
	 * that time. Edits to a returned DTO are not kept, and later changes to the underlying list
	 * show up in the view.
	 */
	public List<MultiColumnInfoDTO> getColumnInfoDTOs() {
		return Lists.transform(getMultiColumnInfo(), new Function<MultiColumnInfo, MultiColumnInfoDTO>() {
			@Override
			public MultiColumnInfoDTO apply(MultiColumnInfo input) {
				MultiColumnInfoDTO dto = MultiColumnInfoDTO.from(input);
				dto.setComponentReferenceName(getReferenceName());
				return dto;
			}
		});
	}

	public void setMultiColumnInfo(List<MultiColumnInfo> multiColumnInfo) {
		this.multiColumnInfo = multiColumnInfo;
	}

	public Boolean getRenderInstanceListMultiColumn() {
		return renderInstanceListMultiColumn;
	}

	public void setRenderInstanceListMultiColumn(Boolean renderInstanceListMultiColumn) {
		this.renderInstanceListMultiColumn = renderInstanceListMultiColumn;
	}

	public Boolean getHideInstanceRemoveInd() {
		return hideInstanceRemoveInd;
	}

	public void setHideInstanceRemoveInd(Boolean hideInstanceRemoveInd) {
		this.hideInstanceRemoveInd = hideInstanceRemoveInd;
	}

	/**
	 * Creates and stores an empty callbacks object on first read.
	 */
	public JavaScriptCallbacks getJavaScriptCallbacks() {
		if (javaScriptCallbacks == null) {
			javaScriptCallbacks = new JavaScriptCallbacks();
		}
		return javaScriptCallbacks;
	}

	public void setJavaScriptCallbacks(JavaScriptCallbacks attributeCallbacks) {
		this.javaScriptCallbacks = attributeCallbacks;
	}

	public Integer getOrderNr() {
		return orderNr;
	}

	public void setOrderNr(Integer orderNr) {
		this.orderNr = orderNr;
	}

	public String getAddButtonExpression() {
		return addButtonExpression;
	}

	public void setAddButtonExpression(String addButtonExpression) {
		this.addButtonExpression = addButtonExpression;
	}

	public String getRemoveButtonExpression() {
		return removeButtonExpression;
	}

	public void setRemoveButtonExpression(String removeButtonExpression) {
		this.removeButtonExpression = removeButtonExpression;
	}

	public Map<String, BusinessRuleReference> getAddButtonReferencedAttributes() {
		return addButtonReferencedAttributes;
	}

	public void setAddButtonReferencedAttributes(Map<String, BusinessRuleReference> addButtonReferencedAttributes) {
		this.addButtonReferencedAttributes = addButtonReferencedAttributes;
	}

	public Map<String, BusinessRuleReference> getRemoveButtonReferencedAttributes() {
		return removeButtonReferencedAttributes;
	}

	public void setRemoveButtonReferencedAttributes(Map<String, BusinessRuleReference> removeButtonReferencedAttributes) {
		this.removeButtonReferencedAttributes = removeButtonReferencedAttributes;
	}

	public String getOptionalQuestionTooltip() {
		return optionalQuestionTooltip;
	}

	public void setOptionalQuestionTooltip(String optionalQuestionTooltip) {
		this.optionalQuestionTooltip = optionalQuestionTooltip;
	}

	public Boolean getHideTableLabelInd() {
		return hideTableLabelInd;
	}

	public void setHideTableLabelInd(Boolean hideTableLabelInd) {
		this.hideTableLabelInd = hideTableLabelInd;
	}

	public boolean getHideConfirmationPopupInd() {
		return hideConfirmationPopupInd;
	}

	public void setHideConfirmationPopupInd(boolean hideConfirmationPopupInd) {
		this.hideConfirmationPopupInd = hideConfirmationPopupInd;
	}

	public void setOptionalQuestionRequired(Boolean optionalQuestionRequired) {
		this.optionalQuestionRequired = optionalQuestionRequired;
	}

	public Boolean getOptionalQuestionRequired() {
		return optionalQuestionRequired;
	}

	public String getOptionalQuestionExpression() {
		return optionalQuestionExpression;
	}

	public void setOptionalQuestionExpression(String optionalQuestionExpression) {
		this.optionalQuestionExpression = optionalQuestionExpression;
	}

	/**
	 * Uses isNotBlank, so an expression that is null, empty or only whitespace (such as "  ")
	 * counts as missing.
	 */
	public boolean useDynamicOptionalQuestion() {
		return StringUtils.isNotBlank(optionalQuestionExpression);
	}

	public boolean useDynamicOptionalQuestionRequiredExpression() {
		return StringUtils.isNotBlank(optionalQuestionReqExpression);
	}

	/**
	 * Uses isNotEmpty rather than isNotBlank, so a question of "  " counts as present, while the
	 * same text as an expression would not.
	 */
	public boolean hasOptionalQuestion() {
		return StringUtils.isNotEmpty(optionalQuestion);
	}

	public List<BusinessRuleReference> getOptionalQuestionExpressionReferences() {
		return optionalQuestionExpressionReferences;
	}

	public void setOptionalQuestionExpressionReferences(List<BusinessRuleReference> optionalQuestionExpressionReferences) {
		this.optionalQuestionExpressionReferences = optionalQuestionExpressionReferences;
	}

	public String getOptionalQuestionReqExpression() {
		return optionalQuestionReqExpression;
	}

	public void setOptionalQuestionReqExpression(String optionalQuestionReqExpression) {
		this.optionalQuestionReqExpression = optionalQuestionReqExpression;
	}

	public List<BusinessRuleReference> getOptionalQuestionReqExpressionReferences() {
		return optionalQuestionReqExpressionReferences;
	}

	public void setOptionalQuestionReqExpressionReferences(List<BusinessRuleReference> optionalQuestionReqExpressionReferences) {
		this.optionalQuestionReqExpressionReferences = optionalQuestionReqExpressionReferences;
	}

	public String getOptionalQuestionDisabledEpression() {
		return optionalQuestionDisabledEpression;
	}

	public void setOptionalQuestionDisabledEpression(String optionalQuestionDisabledEpression) {
		this.optionalQuestionDisabledEpression = optionalQuestionDisabledEpression;
	}

	public List<BusinessRuleReference> getOptionalQuestionDisabledExpressionReferences() {
		return optionalQuestionDisabledExpressionReferences;
	}

	public void setOptionalQuestionDisabledExpressionReferences(List<BusinessRuleReference> optionalQuestionDisabledExpressionReferences) {
		this.optionalQuestionDisabledExpressionReferences = optionalQuestionDisabledExpressionReferences;
	}

	public String getDisplayOptionalQuestionExpression() {
		return displayOptionalQuestionExpression;
	}

	public void setDisplayOptionalQuestionExpression(String displayOptionalQuestionExpression) {
		this.displayOptionalQuestionExpression = displayOptionalQuestionExpression;
	}

	public List<BusinessRuleReference> getDisplayOptionalQuestionExpReferences() {
		return displayOptionalQuestionExpReferences;
	}

	public void setDisplayOptionalQuestionExpReferences(List<BusinessRuleReference> displayOptionalQuestionExpReferences) {
		this.displayOptionalQuestionExpReferences = displayOptionalQuestionExpReferences;
	}

	/**
	 * Non-null unless a caller has set null, because the field starts with an empty reference.
	 */
	public BusinessRuleReference getStateHolderReference() {
		return stateHolderReference;
	}

	public void setStateHolderReference(BusinessRuleReference stateHolderReference) {
		this.stateHolderReference = stateHolderReference;
	}
	
	/**
	 * Defaults to false and is not part of hashCode.
	 */
	public boolean getExcludeFromPayload() {
		return excludeFromPayload;
	}

	public void setExcludeFromPayload(boolean excludeFromPayload) {
		this.excludeFromPayload = excludeFromPayload;
	}
	
}
