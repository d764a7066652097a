/*
 * Describes a versioned, serializable business rule built from a condition expression, an
 * assertion expression and a default-value expression. It also carries the field effects, error
 * message and warning settings tied to the rule. getAppliedTo gives the component and attribute
 * the rule attaches to, and keyed maps relate the rule to processes, events and more references.
 * getBusinessRuleType returns one of the three BusinessRuleType constants.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

@CanInvoke
public interface BusinessRule extends Identifiable, Serializable {
	
	int getVersion();
	
	void setVersion(int version);

	String getName();
	
	void setName(String name);
	
	/**
	 * Many flags here are boxed Boolean, so each can be null as a third state; unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	Boolean getDisabled();
	
	void setDisabled(Boolean disabled);
	
	/**
	 * Unlike most flags here, the global rule indicator is a primitive boolean and cannot be null.
	 */
	boolean getGlobalRuleInd();
	
	void setGlobalRuleInd(boolean globalRuleInd);
	
	Date getGlobalEffective();
	
	void setGlobalEffective(Date globalEffective);
	
	String getDescription();
	
	void setDescription(String description);
	
	/**
	 * The returned BusinessRuleReference carries a component reference name, an attribute name and
	 * a reference key.
	 */
	BusinessRuleReference getAppliedTo();
	
	void setAppliedTo(BusinessRuleReference appliedTo);
	
	String getConditionExpression();
	
	void setConditionExpression(String conditionExpression);

	String getAssertionExpression();
	
	void setAssertionExpression(String assertionExpression);
	
	String getDefaultValueExpression();
	
	void setDefaultValueExpression(String defaultValueExpression);
	
	Boolean getDefaultValueOverridesInd();
	
	void setDefaultValueOverridesInd(Boolean defaultValueOverridesInd);

	String getOverrideAuthorityLevel();
	
	void setOverrideAuthorityLevel(String overrideAuthorityLevel);
	
	Boolean getFieldHidden();
	
	void setFieldHidden(Boolean fieldHidden);

	void setPackageGenerated(Boolean packageGenerated);

	Boolean getPackageGenerated();

	Boolean getFieldDisabled();
	
	void setFieldDisabled(Boolean fieldDisabled);
	
	Boolean getFieldRequired();
	
	void setFieldRequired(Boolean fieldRequired);

	String getProvidedRuleName();

	void setProvidedRuleName(String providedRuleName);

	String getErrorMessage();
	
	void setErrorMessage(String errorMessage);
	
	Boolean getDynamicErrorMessageInd();
	
	void setDynamicErrorMessageInd(Boolean dynamicErrorMessageInd);
	
	Boolean getWarningInd();
	
	void setWarningInd(Boolean warningInd);
	
	public String getCategory();
	
	public void setCategory(String category);
	
	public BusinessRuleType getBusinessRuleType();
	
	public void setBusinessRuleType(BusinessRuleType businessRuleType);
	
	/**
	 * Maps and lists are read through wildcard types, so nothing except null can be added through
	 * these getters, and the interface declares no setters for them.
	 */
	public Map<String, ? extends ProcessApplied> getAppliedToProcesses();
	
	public Map<String, ? extends EventInfo> getAppliedToEvents();
	
	public List<? extends BusinessRuleTag> getBusinessRuleTags();
	
	public Map<String, ? extends BusinessRuleReference> getBusinessRuleReferences();
	
	public String getTemplateId();
	
	public void setTemplateId(String templateId);
	
}
