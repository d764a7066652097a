/*
 * Persists a business rule as a JPA entity. The uuid is unique and set at construction, the
 * applied-to target is embedded into this entity's columns, and the tags are an element
 * collection. The three maps of processes, events and references are transient, so they are never
 * stored and come back empty after a load. setAppliedTo stores a copy of the given reference, and
 * the other accessors read and write fields directly.
 */
package com.belvodex.ipb.product.designtime.model.jpa;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.BusinessRuleType;
import com.belvodex.ipb.product.designtime.model.EventInfo;
import com.belvodex.ipb.product.designtime.model.ProcessApplied;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * A stored business rule, found by its UUID or by its tags. The processes, events and references it applies to are
 * kept in memory only.
 */
@Entity
@Internal
public class JpaBusinessRule extends BaseEntity implements BusinessRule {

    private static final long serialVersionUID = 1L;

    /**
     * Each new instance draws a random UUID in the field initializer. When the entity is loaded,
     * the stored value replaces it, and the unique constraint rejects a second row with the same
     * uuid.
     */
    @Column(unique = true)
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();

    /**
     * The three reference fields are stored as columns of this rule's table rather than as a
     * separate entity.
     */
    @Embedded
    private JpaBusinessRuleReference appliedTo;

    /**
     * Kept in a collection table tied to this rule. The getter returns this live list, so changes
     * to it are what gets persisted.
     */
    @ElementCollection
    private List<JpaBusinessRuleTag> businessRuleTags = new ArrayList<JpaBusinessRuleTag>();

    /**
     * Transient like the next two maps: not stored, and reset to an empty map whenever an instance
     * is created, including on load.
     */
    @Transient
    private Map<String, ProcessApplied> appliedToProcesses = new HashMap<String, ProcessApplied>();

    @Transient
    private Map<String, EventInfo> appliedToEvents = new HashMap<String, EventInfo>();

    @Transient
    private Map<String, BusinessRuleReference> businessRuleReferences = new HashMap<String, BusinessRuleReference>();

    private int version;

    private String name;

    /**
     * Wrapper Booleans such as this one can be null, which differs from false, while the primitive
     * globalRuleInd defaults to false.
     */
    private Boolean disabled;

    private boolean globalRuleInd;

    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date globalEffective;

    private String description;

    /**
     * The schema length of 4000 characters applies to each of the three expression columns and to
     * errorMessage.
     */
    @Column(length = 4000)
    private String conditionExpression;

    @Column(length = 4000)
    private String assertionExpression;

    @Column(length = 4000)
    private String defaultValueExpression;

    private Boolean defaultValueOverridesInd;

    private String overrideAuthorityLevel;

    private Boolean fieldHidden;

    private Boolean packageGenerated;

    private Boolean fieldDisabled;

    private Boolean fieldRequired;

    private String providedRuleName;

    @Column(length = 4000)
    private String errorMessage;

    private Boolean dynamicErrorMessageInd;

    private Boolean warningInd;

    private String category;

    /**
     * Stored as the constant's name, so reordering the enum leaves rows readable but renaming a
     * constant does not.
     */
    @Enumerated(EnumType.STRING)
    private BusinessRuleType businessRuleType;

    private String templateId;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public BusinessRuleReference getAppliedTo() {
        return appliedTo;
    }

    @Override
    public void setAppliedTo(BusinessRuleReference appliedTo) {
        // Copies the three fields into a new embeddable, so later changes to the argument do not
        // reach this rule, and null clears the target.
        this.appliedTo = appliedTo == null ? null : new JpaBusinessRuleReference(appliedTo.getComponentReferenceName(),
                appliedTo.getAttributeName(), appliedTo.getReferenceKey());
    }

    /**
     * Narrows the return type to the JPA tag class and hands out the live list.
     */
    @Override
    public List<JpaBusinessRuleTag> getBusinessRuleTags() {
        return businessRuleTags;
    }

    /**
     * Returns the live transient map, so callers fill it directly, and its contents are lost when
     * the rule is reloaded.
     */
    @Override
    public Map<String, ProcessApplied> getAppliedToProcesses() {
        return appliedToProcesses;
    }

    @Override
    public Map<String, EventInfo> getAppliedToEvents() {
        return appliedToEvents;
    }

    @Override
    public Map<String, BusinessRuleReference> getBusinessRuleReferences() {
        return businessRuleReferences;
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
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Boolean getDisabled() {
        return disabled;
    }

    @Override
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Returns the primitive, so it is never null, unlike the Boolean flags.
     */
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
    public Boolean getFieldHidden() {
        return fieldHidden;
    }

    @Override
    public void setFieldHidden(Boolean fieldHidden) {
        this.fieldHidden = fieldHidden;
    }

    @Override
    public Boolean getPackageGenerated() {
        return packageGenerated;
    }

    @Override
    public void setPackageGenerated(Boolean packageGenerated) {
        this.packageGenerated = packageGenerated;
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

    @Override
    public String getTemplateId() {
        return templateId;
    }

    @Override
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
