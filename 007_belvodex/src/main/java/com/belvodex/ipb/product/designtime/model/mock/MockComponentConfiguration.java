/*
 * Stores the design-time settings of one component in memory as plain fields, read and written
 * through the interface's getters and setters. Most accessors pass a field straight through, but a
 * few are fixed: their getters return null or false and their setters discard the argument. The
 * applicability rule is created lazily on first read, and the state holder reference starts as an
 * empty MockBusinessRuleReference, so neither getter returns null by default. The configuration
 * maps and the multi-column list are handed out as the live objects themselves, so changes made
 * through them persist in this instance.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.ComponentApplicabilityRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentPresentationConfiguration;
import com.belvodex.ipb.product.designtime.model.ExtensionConfiguration;
import com.belvodex.ipb.product.designtime.model.JavaScriptCallbacks;
import com.belvodex.ipb.product.designtime.model.MultiColumnInfo;
import com.belvodex.ipb.product.designtime.model.OptionalQuestionAnswer;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Internal
public class MockComponentConfiguration implements ComponentConfiguration {

	private String componentName;
	/**
	 * Set to 1.0 by the single-argument constructor and left at 0.0 by the no-argument one.
	 */
	private double componentVersion;
	private String componentLabel;
	/**
	 * Both name constructors give this the same value as componentName; after that the two can be
	 * changed independently.
	 */
	private String referenceName;
	private String connectionReferenceName;
	private String connectedToPort;
	private String instanceLabelExpression;
	private String instnaceSummaryExpression;
	private String componentValidationEventName;
	/**
	 * The optional question, its tooltip and the three optional-question expressions are
	 * independent strings, and getOptionalQuestionRequired reads none of them.
	 */
	private String optionalQuestion;
	private String optionalQuestionTooltip;
	/**
	 * minInstances and maxInstances start at 0 and are stored as given; no range or ordering
	 * between them is enforced here.
	 */
	private int minInstances;
	private int maxInstances;
	private int orderNr;
	/**
	 * Boxed, so null means no id has been set; a new instance starts with null.
	 */
	private Long id;
	/**
	 * The three maps and the list below start empty rather than null, so callers can iterate them
	 * without a null check. Through these wildcard types, callers can read entries but cannot put
	 * anything except null.
	 */
	private Map<String, ? extends PropertyConfiguration> propertyConfiguration = new HashMap<>();
	private Map<String, ? extends AttributeConfiguration> attributeConfiguration = new HashMap<>();
	private Map<String, ? extends ExtensionConfiguration> extensionConfiguration = new HashMap<>();
	private List<? extends MultiColumnInfo> multiColumnInfo = new ArrayList<>();
	/**
	 * Left null until the first read through getComponentApplicabilityRule.
	 */
	private ComponentApplicabilityRule componentApplicabilityRule;
	private ComponentPresentationConfiguration presentationConfiguration;
	private JavaScriptCallbacks javaScriptCallbacks;
	private String instanceListLabel;
	private boolean hideTableLabelInd;
	private OptionalQuestionAnswer defaultOptionalQuestionAnswer;
	private boolean validateRulesOnAdd;
	private boolean validateRulesBeforeInstanceRemove;
	private boolean hideConfirmationPopupInd;
	private String optionalQuestionExpression;
	private String optionalQuestionReqExpression;
	private String displayOptionalQuestionExpression;
	/**
	 * Starts as a reference whose fields are all null, so callers get a non-null object unless
	 * setStateHolderReference is given null.
	 */
	private BusinessRuleReference stateHolderReference = new MockBusinessRuleReference();
	private boolean excludeFromPayload = false;

	/**
	 * Leaves every field at its default: null strings, zero counts, version 0.0, false flags, and
	 * the pre-filled collections and state holder above.
	 */
	public MockComponentConfiguration() {
	}

	/**
	 * Delegates with version 1.0, so new MockComponentConfiguration("x") has component name "x",
	 * reference name "x" and version 1.0.
	 */
	public MockComponentConfiguration(String name) {
		this(name, 1.0);
	}
	
	public MockComponentConfiguration(String name, double version) {
		componentName = name;
		referenceName = name;
		componentVersion = version;
	}

	@Override
	public String getReferenceName() {
		return referenceName;
	}
	
	@Override
	public void setReferenceName(String name) {
		referenceName = name;
	}
	
	public String getComponentName() {
		return componentName;
	}

	@Override
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public double getComponentVersion() {
		return componentVersion;
	}

	@Override
	public void setComponentVersion(double version) {
		componentVersion = version;
	}

	@Override
	public String getComponentLabel() {
		return componentLabel;
	}

	@Override
	public void setComponentLabel(String componentLabel) {
		this.componentLabel = componentLabel;
	}

	@Override
	public String getConnectedToPort() {
		return connectedToPort;
	}

	@Override
	public void setConnectedToPort(String connectedToPort) {
		this.connectedToPort = connectedToPort;
	}

	@Override
	public String getConnectionReferenceName() {
		return connectionReferenceName;
	}

	@Override
	public void setConnectionReferenceName(String connectionReferenceName) {
		this.connectionReferenceName = connectionReferenceName;
	}

	@Override
	public int getMinInstances() {
		return this.minInstances;
	}

	@Override
	public void setMinInstances(int minInstances) {
		this.minInstances = minInstances;
	}

	@Override
	public int getMaxInstances() {
		return maxInstances;
	}

	@Override
	public void setMaxInstances(int maxInstances) {
		this.maxInstances = maxInstances;
	}

	@Override
	public String getOptionalQuestion() {
		return optionalQuestion;
	}

	@Override
	public void setOptionalQuestion(String optionalQuestion) {
		this.optionalQuestion = optionalQuestion;
	}

	@Override
	public String getOptionalQuestionTooltip() {
		return optionalQuestionTooltip;
	}

	@Override
	public void setOptionalQuestionTooltip(String optionalQuestionTooltip) {
		this.optionalQuestionTooltip = optionalQuestionTooltip;
	}

	@Override
	public OptionalQuestionAnswer getDefaultOptionalQuestionAnswer() {
		return defaultOptionalQuestionAnswer;
	}

	@Override
	public void setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer optionalQuestionAnswer) {
		this.defaultOptionalQuestionAnswer = optionalQuestionAnswer;
	}

	@Override
	public ComponentPresentationConfiguration getPresentationConfiguration() {
		return presentationConfiguration;
	}

	@Override
	public void setPresentationConfiguration(ComponentPresentationConfiguration presentationConfiguration) {
		this.presentationConfiguration = presentationConfiguration;
	}

	@Override
	public String getInstanceLabelExpression() {
		return instanceLabelExpression;
	}

	@Override
	public void setInstanceLabelExpression(String instanceLabelExpression) {
		this.instanceLabelExpression = instanceLabelExpression;
	}

	@Override
	public String getInstanceSummaryExpression() {
		return this.instnaceSummaryExpression;
	}
	@Override
	public void setInstanceSummaryExpression(String instnaceSummaryExpression) {
		this.instnaceSummaryExpression = instnaceSummaryExpression;
	}

	/**
	 * Always null; the matching setter discards its input, so a serialization XPath cannot be
	 * stored here.
	 */
	@Override
	public String getSerializationXPath() {
		return null;
	}

	@Override
	public void setSerializationXPath(String serializationXPath) {
		// nothing to be done
	}

	@Override
	public boolean getValidateRulesOnAdd() {
		return validateRulesOnAdd;
	}

	@Override
	public void setValidateRulesOnAdd(boolean validateRulesOnAdd) {
		this.validateRulesOnAdd = validateRulesOnAdd;
	}

	/**
	 * Fixed at false, and setValidateRulesOnChange ignores its argument, so validation on change
	 * always reads as off.
	 */
	@Override
	public boolean getValidateRulesOnChange() {
		return false;
	}

	@Override
	public void setValidateRulesOnChange(boolean validateRulesOnChange) {
		// nothing to be done
	}

	@Override
	public String getComponentValidationEventName() {
		return componentValidationEventName;
	}

	@Override
	public void setComponentValidationEventName(String componentValidationEventName) {
		this.componentValidationEventName = componentValidationEventName;
	}

	@Override
	public JavaScriptCallbacks getJavaScriptCallbacks() {
		return javaScriptCallbacks;
	}

	@Override
	public void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks) {
		this.javaScriptCallbacks = javaScriptCallbacks;
	}

	/**
	 * Always false; setRenderInstanceListMultiColumn discards what it is given.
	 */
	@Override
	public boolean getRenderInstanceListMultiColumn() {
		return false;
	}

	@Override
	public String getInstanceListLabel() {
		return instanceListLabel;
	}

	@Override
	public void setInstanceListLabel(String instanceListLabel) {
		this.instanceListLabel = instanceListLabel;
	}

	/**
	 * Always null; setAddButtonLabel discards its input.
	 */
	@Override
	public String getAddButtonLabel() {
		return null;
	}

	@Override
	public void setAddButtonLabel(String addButtonLabel) {
		// nothing to be done
	}

	@Override
	public void setRenderInstanceListMultiColumn(boolean renderInstanceListMultiColumn) {
		// nothing to be done
	}

	/**
	 * Creates and stores an empty MockComponentApplicabilityRule when none is held, so this never
	 * returns null. After setComponentApplicabilityRule(null), the next read yields a fresh empty
	 * rule rather than the one held before.
	 */
	@Override
	public ComponentApplicabilityRule getComponentApplicabilityRule() {
		if (componentApplicabilityRule == null) {
			this.componentApplicabilityRule = new MockComponentApplicabilityRule();
		}
		return componentApplicabilityRule;
	}

	@Override
	public void setComponentApplicabilityRule(ComponentApplicabilityRule componentApplicabilityRule) {
		this.componentApplicabilityRule = componentApplicabilityRule;
	}

	/**
	 * Returns the list field itself, not a copy, so every call gives the same instance.
	 */
	@Override
	public List<? extends MultiColumnInfo> getMultiColumnInfo() {
		return multiColumnInfo;
	}

	@Override
	public Map<String, ? extends PropertyConfiguration> getPropertyConfiguration() {
		return propertyConfiguration;
	}

	@Override
	public Map<String, ? extends AttributeConfiguration> getAttributeConfiguration() {
		return attributeConfiguration;
	}

	/**
	 * Replaces the map reference outright instead of copying entries, so later changes to the
	 * passed map show through getAttributeConfiguration; passing null makes that getter return
	 * null.
	 */
	public void setAttributeConfiguration(Map<String, ? extends AttributeConfiguration> attributeConfiguration) {
		this.attributeConfiguration = attributeConfiguration;
	}

	@Override
	public Map<String, ? extends ExtensionConfiguration> getExtensionConfiguration() {
		return extensionConfiguration;
	}

	/**
	 * Same as setAttributeConfiguration: the passed map is kept by reference, and null is stored
	 * as is.
	 */
	public void setExtensionConfiguration(Map<String, ? extends ExtensionConfiguration> extensionConfiguration) {
		this.extensionConfiguration = extensionConfiguration;
	}

	/**
	 * Returns only the component name, which is null for an instance built without arguments until
	 * it is set.
	 */
	@Override
	public String toString() {
		return componentName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public boolean getHideConfirmationPopupInd() {
		return hideConfirmationPopupInd;
	}

	@Override
	public void setHideConfirmationPopupInd(boolean hideConfirmationPopupInd) {
		this.hideConfirmationPopupInd = hideConfirmationPopupInd;
		
	}

	@Override
	public boolean getHideTableLabelInd() {
		return hideTableLabelInd;
	}

	@Override
	public void setHideTableLabelInd(boolean hideTableLabelInd) {
		this.hideTableLabelInd = hideTableLabelInd;		
	}

	/**
	 * Always false and the setter below keeps nothing, while the optional-question expressions are
	 * still stored normally.
	 */
	@Override
	public boolean getOptionalQuestionRequired() {
		return false;
	}

	@Override
	public void setOptionalQuestionRequired(boolean optionalQuestionRequired) {
		//nothing to be done		
	}
	
	@Override
	public String getOptionalQuestionExpression() {
		return optionalQuestionExpression;
	}

	@Override
	public void setOptionalQuestionExpression(String optionalQuestionExpression) {
		this.optionalQuestionExpression = optionalQuestionExpression;		
	}

	@Override
	public boolean getValidateRulesBeforeInstanceRemove() {
		return validateRulesBeforeInstanceRemove;
	}

	@Override
	public void setValidateRulesBeforeInstanceRemove(boolean validateRulesBeforeInstanceRemove) {
		this.validateRulesBeforeInstanceRemove = validateRulesBeforeInstanceRemove;
	}

	@Override
	public String getOptionalQuestionReqExpression() {
		return optionalQuestionReqExpression;
	}

	@Override
	public void setOptionalQuestionReqExpression(String optionalQuestionReqExpression) {
		this.optionalQuestionReqExpression = optionalQuestionReqExpression;		
	}
	
	@Override
	public String getDisplayOptionalQuestionExpression() {
		return displayOptionalQuestionExpression;
	}

	@Override
	public void setDisplayOptionalQuestionExpression(String displayOptionalQuestionExpression) {
		this.displayOptionalQuestionExpression = displayOptionalQuestionExpression;
	}

	/**
	 * Returns the held reference itself, so changing its fields changes this configuration's state
	 * holder.
	 */
	@Override
	public BusinessRuleReference getStateHolderReference() {		
		return stateHolderReference;
	}

	@Override
	public void setStateHolderReference(BusinessRuleReference stateHolderReference) {
		this.stateHolderReference = stateHolderReference;
	}

	@Override
	public boolean getExcludeFromPayload() {
		return excludeFromPayload;
	}

	@Override
	public void setExcludeFromPayload(boolean excludeFromPayload) {
		this.excludeFromPayload = excludeFromPayload;
	}
}
