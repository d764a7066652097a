/*
 * Holds a business rule in memory: its name, category, version, flags, expressions, messages, the
 * reference it applies to, reference, process and event maps, tags, type and template id. Identity
 * rests on a uuid alone: each instance draws a random one when created, equals compares only the
 * uuid and class, and hashCode hashes only the uuid. The three maps are created by the no-arg
 * constructor, which the other two constructors reach through chained this calls, so every
 * constructor gives non-null maps. Getters return the live maps and list, so changes made through
 * them alter the rule.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.BusinessRuleTag;
import com.belvodex.ipb.product.designtime.model.BusinessRuleType;
import com.belvodex.ipb.product.designtime.model.EventInfo;
import com.belvodex.ipb.product.designtime.model.ProcessApplied;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Internal
public class MockBusinessRule implements BusinessRule {

    private String name;
    private String category;
    private int version;
    /**
     * The Boolean wrapper fields (disabled, defaultValueOverridesInd, the three field flags,
     * dynamicErrorMessageInd, warningInd, packageGenerated) start null, unlike the primitive
     * version and globalRuleInd, which start at 0 and false; callers unboxing them must handle
     * null, as unboxing null throws NullPointerException.
     */
    private Boolean disabled;
    private boolean globalRuleInd;
    private Date globalEffective;
    private String description;
    private BusinessRuleReference appliedTo;
    private String conditionExpression;
    private String assertionExpression;
    private String defaultValueExpression;
    private Boolean defaultValueOverridesInd;
    private String overrideAuthorityLevel;
    private Boolean fieldDisabled;
    private Boolean fieldRequired;
    private Boolean fieldHidden;
    private String providedRuleName;
    private String errorMessage;
    private Boolean dynamicErrorMessageInd;
    private Boolean warningInd;
    /**
     * Filled at construction with a random UUID string, so two rules built with identical
     * arguments are still unequal; setUuid can replace it, for example to make a second object
     * equal to a stored one.
     */
    private String uuid = UUID.randomUUID().toString();
    private Map<String, BusinessRuleReference> businessRuleReferences;
    private Map<String, ProcessApplied> appliedToProcesses;
    private Map<String, EventInfo> appliedToEvents;
    /**
     * Starts empty and is returned as is by getBusinessRuleTags, so tags added through the getter
     * stay on the rule.
     */
    private List<BusinessRuleTag> businessRuleTags = new ArrayList<>();
    private BusinessRuleType businessRuleType;
    private String templateId = "";
    private Boolean packageGenerated;

    /**
     * Every other constructor ends up here first, so the maps exist before name or description are
     * set.
     */
    public MockBusinessRule() {
        this.businessRuleReferences = new HashMap<>();
        this.appliedToProcesses = new HashMap<>();
        this.appliedToEvents = new HashMap<>();
    }

    public MockBusinessRule(String name) {
        this();
        this.name = name;
    }

    public MockBusinessRule(String name, String description) {
        this(name);
        this.description = description;
    }

    /**
     * A rule equals only an object of exactly the same runtime class with an equal uuid; other
     * fields are not compared. For example, two MockBusinessRule objects named "A" and "B" but
     * given the same uuid are equal, while a MockBusinessRuleExtension never equals a
     * MockBusinessRule even with the same uuid, because getClass differs. Two rules whose uuids
     * are both null also count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MockBusinessRule other = (MockBusinessRule) obj;
        if ((this.uuid == null) ? (other.uuid != null) : !this.uuid.equals(other.uuid)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes a one-element array, which gives 31 + uuid.hashCode(), or 31 when uuid is null; this
     * keeps hashCode consistent with equals since both use only the uuid.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{uuid});
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public Boolean getDisabled() {
        return disabled;
    }

    @Override
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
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
    public Date getGlobalEffective() {
        return globalEffective;
    }

    @Override
    public void setGlobalEffective(Date globalEffective) {
        this.globalEffective = globalEffective;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Returns whatever was set with setAppliedTo, null by default; the extension subclass
     * overrides this to read from its original rule instead.
     */
    @Override
    public BusinessRuleReference getAppliedTo() {
        return appliedTo;
    }

    @Override
    public void setAppliedTo(BusinessRuleReference appliedTo) {
        this.appliedTo = appliedTo;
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
    public Boolean getDefaultValueOverridesInd() {
        return defaultValueOverridesInd;
    }

    @Override
    public void setDefaultValueOverridesInd(Boolean defaultValueOverridesInd) {
        this.defaultValueOverridesInd = defaultValueOverridesInd;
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
    public String getProvidedRuleName() {
        return providedRuleName;
    }

    @Override
    public void setProvidedRuleName(String providedRuleName) {
        this.providedRuleName = providedRuleName;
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
    public Boolean getDynamicErrorMessageInd() {
        return dynamicErrorMessageInd;
    }

    @Override
    public void setDynamicErrorMessageInd(Boolean dynamicErrorMessageInd) {
        this.dynamicErrorMessageInd = dynamicErrorMessageInd;
    }

    @Override
    public Boolean getWarningInd() {
        return warningInd;
    }

    @Override
    public void setWarningInd(Boolean warningInd) {
        this.warningInd = warningInd;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    /**
     * Changing the uuid changes equals and hashCode, so a rule held in a HashSet or used as a
     * HashMap key should not get a new uuid while stored there, or lookups will miss it.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Map<String, ProcessApplied> getAppliedToProcesses() {
        return appliedToProcesses;
    }

    /**
     * Replaces the map object rather than copying entries; the rule then shares the caller's map,
     * and passing null makes getAppliedToProcesses return null.
     */
    public void setAppliedToProcesses(Map<String, ProcessApplied> appliedToProcesses) {
        this.appliedToProcesses = appliedToProcesses;
    }

    @Override
    public Map<String, EventInfo> getAppliedToEvents() {
        return appliedToEvents;
    }

    public void setAppliedToEvents(Map<String, EventInfo> appliedToEvents) {
        this.appliedToEvents = appliedToEvents;
    }

    @Override
    public List<BusinessRuleTag> getBusinessRuleTags() {
        return businessRuleTags;
    }

    public void setBusinessRuleTags(List<BusinessRuleTag> businessRuleTags) {
        this.businessRuleTags = businessRuleTags;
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
    public BusinessRuleType getBusinessRuleType() {
        return businessRuleType;
    }

    @Override
    public void setBusinessRuleType(BusinessRuleType businessRuleType) {
        this.businessRuleType = businessRuleType;
    }

    /**
     * The return type uses a wildcard, so callers cannot put new references through it;
     * setBusinessRuleReferences is the way to supply a filled map.
     */
    @Override
    public Map<String, ? extends BusinessRuleReference> getBusinessRuleReferences() {
        return businessRuleReferences;
    }

    @Override
    public String getTemplateId() {
        return templateId;
    }

    @Override
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setBusinessRuleReferences(Map<String, BusinessRuleReference> businessRuleReferences) {
        this.businessRuleReferences = businessRuleReferences;
    }

    @Override
    public Boolean getFieldHidden() {
        return fieldHidden;
    }

    @Override
    public void setFieldHidden(Boolean fieldHidden) {
        this.fieldHidden = fieldHidden;
    }

    @Override
    public Boolean getFieldDisabled() {
        return fieldDisabled;
    }

    @Override
    public void setFieldDisabled(Boolean fieldDisabled) {
        this.fieldDisabled = fieldDisabled;
    }

    @Override
    public Boolean getFieldRequired() {
        return fieldRequired;
    }

    @Override
    public void setFieldRequired(Boolean fieldRequired) {
        this.fieldRequired = fieldRequired;
    }

    @Override
    public void setPackageGenerated(Boolean packageGenerated) {
        this.packageGenerated = packageGenerated;
    }

    @Override
    public Boolean getPackageGenerated() {
        return packageGenerated;
    }
}
