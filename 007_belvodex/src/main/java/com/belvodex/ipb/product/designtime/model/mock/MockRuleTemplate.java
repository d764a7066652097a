/*
 * Holds the settings of a rule template in plain fields: template and rule names and descriptions,
 * condition, assertion and default-value expressions, error message, category, several boolean
 * flags, a global effective date, a selector, and lists of applied attributes, events, actions and
 * tags. Each getter returns its field as is, so callers see and change the live collections rather
 * than copies. The identifier is drawn once per instance from UUIDGenerator and stays the same
 * unless setUUID overwrites it.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;
import com.belvodex.ipb.product.designtime.model.EventInfo;
import com.belvodex.ipb.product.designtime.model.ProcessApplied;
import com.belvodex.ipb.product.designtime.model.template.RuleTemplate;
import com.belvodex.ipb.product.designtime.model.template.selector.Selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@Internal
public class MockRuleTemplate implements RuleTemplate {

	private String templateName;
	private String templateDescription;
	/**
	 * Assigned at construction from the shared UUIDGenerator instance, so two templates built in a
	 * row get different identifiers. setUUID is the only way to change it, and it is not part of
	 * the RuleTemplate interface, so code holding only the interface type cannot reach it.
	 */
	private String UUID = UUIDGenerator.getInstance().randomUUID().toString();
	private String ruleName;
	private String ruleDescription;
	private String conditionExpression;
	private String assertionExpression;
	private String defaultValueExpression;
	private String overrideAuthorityLevel;
	/**
	 * A Boolean wrapper, so an unset value reads as null instead of false, unlike the primitive
	 * flags below, which start false.
	 */
	private Boolean defaultValueOverridesInd;
	private String errorMessage;
	private String category;
	private boolean globalRuleInd;
	private boolean fieldHidden;
	private boolean fieldRequired;
	private boolean fieldDisabled;
	private boolean warningInd;
	private Date globalEffective;
	private Selector selector;
	/**
	 * Typed as Collection<String>, so callers can add attribute names through
	 * getAppliedToAttributes. There is no setter, so the list created here lasts for the life of
	 * the instance.
	 */
	private Collection<String> appliedToAttributes = new ArrayList<String>();
	/**
	 * Held as lists of the mock element types while the getters expose them as wildcard lists.
	 * Through those getters callers can read, remove or clear elements but cannot add anything
	 * other than null.
	 */
	private List<MockEventInfo> events = new ArrayList<MockEventInfo>();
	private List<MockProcessApplied> actions = new ArrayList<MockProcessApplied>();
	private List<MockBusinessRuleTag> tags = new ArrayList<MockBusinessRuleTag>();
	/**
	 * Also a wrapper, so getPackageGenerated returns null until setPackageGenerated is called.
	 */
	private Boolean packageGenerated;
	
	@Override
	public String getTemplateName() {
		return templateName;
	}

	@Override
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	@Override
	public String getTemplateDescription() {
		return templateDescription;
	}

	@Override
	public void setTemplateDescription(String templateDescription) {
		this.templateDescription = templateDescription;
	}

	@Override
	public String getUuid() {
		return UUID;
	}

	@Override
	public String getRuleName() {
		return ruleName;
	}

	@Override
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	@Override
	public Collection<String> getAppliedToAttributes() {
		return appliedToAttributes;
	}

	@Override
	public String getRuleDescription() {
		return ruleDescription;
	}

	@Override
	public void setRuleDescription(String ruleDescription) {
		this.ruleDescription = ruleDescription;
	}

	@Override
	public String getConditionExpression() {
		return conditionExpression;
	}

	@Override
	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	@Override
	public String getAssertionExpression() {
		return assertionExpression;
	}

	@Override
	public void setAssertionExpression(String assertionExpression) {
		this.assertionExpression = assertionExpression;
	}

	@Override
	public String getDefaultValueExpression() {
		return defaultValueExpression;
	}

	@Override
	public void setDefaultValueExpression(String defaultValueExpression) {
		this.defaultValueExpression = defaultValueExpression;
	}

	@Override
	public String getOverrideAuthorityLevel() {
		return overrideAuthorityLevel;
	}

	@Override
	public void setOverrideAuthorityLevel(String overrideAuthorityLevel) {
		this.overrideAuthorityLevel = overrideAuthorityLevel;
	}

	@Override
	public Boolean getDefaultValueOverridesInd() {
		return defaultValueOverridesInd;
	}

	@Override
	public void setDefaultValueOverridesInd(Boolean defaultValueOverridesInd) {
		this.defaultValueOverridesInd = defaultValueOverridesInd;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public boolean getGlobalRuleInd() {
		return globalRuleInd;
	}

	@Override
	public void setGlobalRuleInd(boolean globalRuleInd) {
		this.globalRuleInd = globalRuleInd;
	}

	@Override
	public boolean getFieldHidden() {
		return fieldHidden;
	}

	@Override
	public void setFieldHidden(boolean fieldHidden) {
		this.fieldHidden = fieldHidden;
	}

	@Override
	public boolean getFieldRequired() {
		return fieldRequired;
	}

	@Override
	public void setFieldRequired(boolean fieldRequired) {
		this.fieldRequired = fieldRequired;
	}

	@Override
	public boolean getFieldDisabled() {
		return fieldDisabled;
	}

	@Override
	public void setFieldDisabled(boolean fieldDisabled) {
		this.fieldDisabled = fieldDisabled;
	}

	@Override
	public boolean getWarningInd() {
		return warningInd;
	}

	@Override
	public void setWarningInd(boolean warningInd) {
		this.warningInd = warningInd;
	}

	@Override
	public Date getGlobalEffective() {
		return globalEffective;
	}

	@Override
	public void setGlobalEffective(Date globalEffective) {
		this.globalEffective = globalEffective;
	}

	@Override
	public void setPackageGenerated(Boolean packageGenerated) {
		this.packageGenerated = packageGenerated;
	}

	@Override
	public Selector getSelector() {
		return selector;
	}

	@Override
	public void setSelector(Selector selector) {
		this.selector = selector;
	}

	/**
	 * The wildcard return type hides the MockEventInfo element type from callers while returning
	 * the same list object the field holds.
	 */
	@Override
	public List<? extends EventInfo> getEvents() {
		return events;
	}

	@Override
	public List<? extends ProcessApplied> getActions() {
		return actions;
	}

	@Override
	public List<? extends BusinessRuleTag> getTags() {
		return tags;
	}

	@Override
	public Boolean getPackageGenerated() {
		return packageGenerated;
	}

	/**
	 * Replaces the identifier drawn at construction; any value, null included, is stored without a
	 * check.
	 */
	public void setUUID(String UUID) {
		this.UUID = UUID;
	}
}
