/*
 * Configures one component as used in a product. It covers the component's reference name, label,
 * port connection, instance limits, optional question, labelling expressions, rule validation
 * triggers and JavaScript callbacks. It extends ComponentSignature and Referenceable and adds
 * setters for the reference name, component name and version. Attribute, property and extension
 * settings live in string-keyed maps that callers read but cannot add to through the getters.
 * Display details sit in a separate ComponentPresentationConfiguration object.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.ComponentSignature;
import com.belvodex.ipb.product.Referenceable;

import java.util.List;
import java.util.Map;

@CanInvoke
public interface ComponentConfiguration extends ComponentSignature, Referenceable {
	
	void setReferenceName(String referenceName);
	
	void setComponentName(String componentName);

	/**
	 * The version is a double, as on ConcreteUserComponent and its DAO, which also address
	 * components by name and double version.
	 */
	void setComponentVersion(double componentVersion);

	String getComponentLabel();

	void setComponentLabel(String componentLabel);
	
	String getConnectedToPort();
	
	void setConnectedToPort(String connectedToPort);
	
	String getConnectionReferenceName();
	
	void setConnectionReferenceName(String connectionReferenceName);
	
	/**
	 * Both instance limits are primitive ints and can never be null.
	 */
	int getMinInstances();
	
	void setMinInstances(int minInstances);
	
	int getMaxInstances();
	
	void setMaxInstances(int maxInstances);

	String getOptionalQuestion();
	
	void setOptionalQuestion(String optionalQuestion);
	
	String getOptionalQuestionTooltip();
	
	void setOptionalQuestionTooltip(String tooltip);
	
	/**
	 * The default answer is an OptionalQuestionAnswer value, while whether an answer is required
	 * is the separate boolean below.
	 */
	OptionalQuestionAnswer getDefaultOptionalQuestionAnswer();
	
	void setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer defaultOptionalQuestionAnswer);
	
	boolean getOptionalQuestionRequired();
	
	void setOptionalQuestionRequired(boolean optionalQuestionRequired);
	
	String getOptionalQuestionExpression();
	
	void setOptionalQuestionExpression(String optionalQuestionExpression);
	
	/**
	 * The setter's parameter reuses the name optionalQuestionExpression, but by bean pairing it
	 * sets the value returned by getOptionalQuestionReqExpression.
	 */
	String getOptionalQuestionReqExpression();
	
	void setOptionalQuestionReqExpression(String optionalQuestionExpression);

	void setDisplayOptionalQuestionExpression(String displayOptionalQuestionExpression);

	String getDisplayOptionalQuestionExpression();

	ComponentPresentationConfiguration getPresentationConfiguration();
	
	void setPresentationConfiguration(ComponentPresentationConfiguration presentationConfiguration);
	
	String getInstanceLabelExpression();
	
	void setInstanceLabelExpression(String instanceLabelExpression);
	
	String getInstanceSummaryExpression();

	void setInstanceSummaryExpression(String instanceSummaryExpression);
	
	/**
	 * The public modifiers are redundant, as in AttributeConfiguration, which declares its own
	 * serialization XPath pair.
	 */
	public String getSerializationXPath();

	public void setSerializationXPath(String serializationXPath);
	
	/**
	 * Three independent flags say when rules are checked: on add, on change, and before an
	 * instance is removed.
	 */
	boolean getValidateRulesOnAdd();
	
	void setValidateRulesOnAdd(boolean validateRulesOnAdd);
	
	boolean getValidateRulesOnChange();
	
	void setValidateRulesOnChange(boolean validateRulesOnChange);
	
	boolean getValidateRulesBeforeInstanceRemove();
	
	void setValidateRulesBeforeInstanceRemove(boolean validateRulesBeforeInstanceRemove);
	
	String getComponentValidationEventName();
	
	void setComponentValidationEventName(String componentValidationEventName);
	
	/**
	 * Same JavaScriptCallbacks type as AttributeConfiguration, so component-level and
	 * attribute-level callbacks share one shape.
	 */
	JavaScriptCallbacks getJavaScriptCallbacks();

	void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks);
	
	String getInstanceListLabel();

	void setInstanceListLabel(String instanceListLabel);
	
	String getAddButtonLabel();

	void setAddButtonLabel(String addButtonLabel);
	
	boolean getRenderInstanceListMultiColumn();
	
	void setRenderInstanceListMultiColumn(boolean renderInstanceListMultiColumn);
	
	ComponentApplicabilityRule getComponentApplicabilityRule();
	
	void setComponentApplicabilityRule(ComponentApplicabilityRule componentApplicabilityRule);
	
	/**
	 * Wildcard-typed collections: callers can read them, but only null can be added or put through
	 * these getters, and no setters replace them.
	 */
	List<? extends MultiColumnInfo> getMultiColumnInfo();
	
	Map<String, ? extends PropertyConfiguration> getPropertyConfiguration();
	
	Map<String, ? extends ExtensionConfiguration> getExtensionConfiguration();
	
	Map<String, ? extends AttributeConfiguration> getAttributeConfiguration();
	
	boolean getHideConfirmationPopupInd();
	
	void setHideConfirmationPopupInd(boolean hideConfirmationPopupInd);
	
	boolean getHideTableLabelInd();
	
	void setHideTableLabelInd(boolean hideTableLabelInd);
	
	/**
	 * The state holder is given as a BusinessRuleReference, the same component, attribute and key
	 * triple that rules use.
	 */
	BusinessRuleReference getStateHolderReference();
	
	void setStateHolderReference(BusinessRuleReference brr);
	
	boolean getExcludeFromPayload();
	
	void setExcludeFromPayload(boolean flag);

}
