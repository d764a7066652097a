package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Business Rule. Contains rule name, version, date effective.
 */
@CanInvoke
public class BusinessRule extends BaseEntity {

	protected static final String FK_NAME = "BusinessRule_ID";
	
	private static final long serialVersionUID = 1L;
    
    private String name;
    private Boolean disabled;
    /**
     * Defaults to FALSE, so a new rule reads as non-global. BusinessRuleExtension ignores this
     * field and reports the original rule's indicator.
     */
    private Boolean globalRuleInd = Boolean.FALSE;
    private java.util.Date globalEffective;
    private String description;

    private BusinessRuleReference appliedTo;
    
    private String conditionExpression;
    
    private String assertionExpression;
    private String defaultValueExpression;
    private Boolean defaultValueOverridesInd;
    
    private Map<String, BusinessRuleReference> referencedAttributes;
    private Map<String, ProcessApplied> appliedToProcesses;
    private Map<String, EventInfo> executedOn;
    private List<BusinessRuleTag> tags;
    private String entityCodeVersion;

    private String overrideAuthorityLevel;

    private ConditionResult conditionResult;
    private String errorMsg;
    private Boolean warningInd;
    /**
     * Back reference to the owning rule sets, excluded from XML binding on both the field and the
     * getter. The effective and expiration dates are derived from it.
     */
    @XmlTransient
    private Set<RuleSet> ruleSet;
    private BusinessRuleChangeInfo ruleChangeInfo;
    /**
     * New rules start at version 1. An extension's getVersion ignores this field and returns the
     * original rule's version.
     */
    private Integer version = 1;
    private int entityVersion;
    
    /**
     * Sole basis of equals, and the XML ID that BusinessRuleExtension.getOriginalRule points to by
     * IDREF.
     */
    private String UUID;
    private BusinessRuleType ruleType = BusinessRuleType.BaseRule;
    private Boolean dynamicErrorMessageInd;

    /**
     * Gets the business rule name.
     * @return rule name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the business rule name.
     * @param name rule name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the rule description.
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the business rule description.
     * @param description business rule description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the entity and attribute associated with this business rule.
     * @return businessRuleReference
     */
    public BusinessRuleReference getAppliedTo() {
        return appliedTo;
    }

    /**
     * Set the entity and attribute, associated with this business rule.
     * @param appliedTo businessRuleReference with information about the name, type...
     */
    public void setAppliedTo(BusinessRuleReference appliedTo) {
        this.appliedTo = appliedTo;
    }

    /**
     * Gets the condition expression of this business rule.
     * @return condition expression
     */
    public String getConditionExpression() {
        return conditionExpression;
    }

    /**
     * Sets the condition expression of this business rule.
     * @param conditionExpression condition expression 
     */
    public void setConditionExpression(String conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    /**
     * Gets the assertion expression of this business rule.
     * @return assertion expression
     */
    public String getAssertionExpression() {
        return assertionExpression;
    }

    /**
     * Sets the assertion expression of this business rule.
     * @param assertionExpression assertion expression
     */
    public void setAssertionExpression(String assertionExpression) {
        this.assertionExpression = assertionExpression;
    }

    /**
     * Gets the default value expression.
     * @return default value expression
     */
    public String getDefaultValueExpression() {
        return defaultValueExpression;
    }

    /**
     * Sets the default value expression.
     * @param defaultValueExpression default value expression
     */
    public void setDefaultValueExpression(String defaultValueExpression) {
        this.defaultValueExpression = defaultValueExpression;
    }

    /**
     * Return map of referenced attributes
     * @return referenced attributes map
     */
    public Map<String, BusinessRuleReference> getReferencedAttributes() {
        return referencedAttributes;
    }

    /**
     * Sets referenced attributes.
     * @param referencedAttributes referenced attributes map
     */
    public void setReferencedAttributes(Map<String, BusinessRuleReference> referencedAttributes) {
        this.referencedAttributes = referencedAttributes;
    }

    /**
     * Return map of referenced processes
     * @return applied to processes map
     */
    public Map<String, ProcessApplied> getAppliedToProcesses() {
        return appliedToProcesses;
    }

    /**
     * Set map of referenced processes.
     * @param appliedToProcesses applied to processes map
     */
    public void setAppliedToProcesses(Map<String, ProcessApplied> appliedToProcesses) {
        this.appliedToProcesses = appliedToProcesses;
    }

    /**
     * Gets the condition result of this business rule, creating an empty one if none is set.
     * @return ConditionResult condition result
     */
    public ConditionResult getConditionResult() {
        // Created on first read, so this getter never returns null. A null passed to the setter is
        // replaced with a fresh empty result on the next read.
        if (conditionResult == null) {
            conditionResult = new ConditionResult();
        }
       return conditionResult;
    }

    /**
     * Sets the condition result of this business rule.
     * @param conditionResult condition result
     */
    public void setConditionResult(ConditionResult conditionResult) {
        this.conditionResult = conditionResult;
    }

    /**
     * Gets the information about Event, when the rule is executed.
     * @return executedOn map
     */
    public Map<String, EventInfo> getExecutedOn() {
        return executedOn;
    }

    /**
     * Set the information about Event, when the rule is executed.
     * @param executedOn map
     */
    public void setExecutedOn(Map<String, EventInfo> executedOn) {
        this.executedOn = executedOn;
    }

    /**
     * Gets the error message.
     * @return error message
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Set error message
     * @param errorMsg error message
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns default value overrides indicator 
     * @return default value overrides indicator
     */
    public Boolean getDefaultValueOverridesInd() {
        return defaultValueOverridesInd;
    }

    /**
     * Set default value overrides indicator 
     * @param defaultValueOverridesInd default value overrides indicator
     */
    public void setDefaultValueOverridesInd(Boolean defaultValueOverridesInd) {
        this.defaultValueOverridesInd = defaultValueOverridesInd;
    }

    /**
     * Returns indicator that this business rule is disabled.
     * @return rule disabled indicator
     */
    public Boolean getDisabled() {
        return disabled;
    }

    /**
     * Sets the indicator that this rule is disabled.
     * @param disabled business rule disabled indicator
     */
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Gets tags attached to this rule
     * @return list of tags
     */
    public List<BusinessRuleTag> getTags() {
        return tags;
    }

    /**
     * Sets tags attached to this rule
     * @param tags list of tags
     */
    public void setTags(List<BusinessRuleTag> tags) {
        this.tags = tags;
    }
    /**
     * This method return reference to rule set the rule belong to
     * @return back reference to rule set
     */
	@XmlTransient
	public Set<RuleSet> getRuleSet() {
		return ruleSet;
	}
	/**
	 * This method set reference to rule set the rule belong to
	 * @param ruleSet back reference to rule set
	 */
	public void setRuleSet(Set<RuleSet> ruleSet) {
		this.ruleSet = ruleSet;
	}

    /**
     * Returns information about business rule change
     * @return ruleChangeInfo
     */
    public BusinessRuleChangeInfo getRuleChangeInfo() {
        return ruleChangeInfo;
    }

    /**
     * Sets information about business rule change
     * @param ruleChangeInfo information about business rule change
     */
    public void setRuleChangeInfo(BusinessRuleChangeInfo ruleChangeInfo) {
        this.ruleChangeInfo = ruleChangeInfo;
    }

    /**
     * Return effective of related rule set
     * @return earliest effective date of the related rule sets, or null
     */
    @XmlTransient
    public Date getEffective() {
        // Earliest non-null effective date across the rule sets. Returns null when the set is null
        // or empty, or when every date is null.
        Date result = null;
        if (getRuleSet() == null) {
            return result;
        }
		for (RuleSet ruleSet : getRuleSet()) {
			if (ruleSet.getEffectiveDate() != null) {
				// Rule sets without a date are skipped, not treated as open-ended. If one set has
				// a date and another has none, the result is that one date.
				if (result == null) {
					result = ruleSet.getEffectiveDate();
				}else if (DateUtils.compareTime(ruleSet.getEffectiveDate(), result) < 0) {
					result = ruleSet.getEffectiveDate();
				}
			}
		}
		return result;
    }
    /**
     * Old setter, does nothing.
     */
    @Deprecated
    public void setEffective(Date effective) {
    }
    /**
     * Return expiration of related rule set
     * @return latest expiration date of the related rule sets, or null
     */
    @XmlTransient
    public Date getExpiration() {
        // Latest non-null expiration date across the rule sets. Returns null when the set is null
        // or empty, or when every date is null.
        Date result = null;
        if (getRuleSet() == null) {
            return result;
        }
		for (RuleSet ruleSet : getRuleSet()) {
			if (ruleSet.getExpirationDate() != null) {
				// A set with no expiration is skipped, so it does not make the rule open-ended
				// while another set has a date.
				if (result == null) {
					result = ruleSet.getExpirationDate();
				}else if (result.before(ruleSet.getExpirationDate())) {
					result = ruleSet.getExpirationDate();
				}
			}
		}
		return result;
    }
    /**
     * Old setter, does nothing.
     */
    @Deprecated
    public void setExpiration(Date expiration) {
    }

   @Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof BusinessRule)) {
			return false;
		}

		// Equality rests on UUID alone; name, version and type are ignored. A rule without a UUID
		// equals nothing, not even itself. A BusinessRuleExtension with the same UUID also counts
		// as equal.
		if (UUID == null) {
			return false;
		}

		BusinessRule o = (BusinessRule) obj;
		return UUID.equals(o.getUUID());
	}

	@Override
	public int hashCode() {
		// Rests on the UUID alone, like equals, so versions of one rule hash alike. Changing the
		// UUID after the rule is placed in a hash-based collection changes its hash.
		int hash = 7;
		hash = 23 * hash + (this.UUID != null ? this.UUID.hashCode() : 0);
		return hash;
	}
    
    /**
     * Returns rule version.
     * @return version
     */
    public Integer getVersion() {
		return version;
	}
    
    /**
     * Sets rule version.
     * @param version rule version
     */
	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
     * Warning indicator
     * @return warningInd
     */
    public Boolean getWarningInd() {
        return warningInd;
    }

    /**
     * Marks this rule as warning rule
     * @param isWarning warning indicator
     */
    public void setWarningInd(Boolean isWarning) {
        this.warningInd = isWarning;
    }

    /**
     * Global Rule Indicator.
     * @return globalRuleInd
     */
    public Boolean getGlobalRuleInd() {
        return globalRuleInd;
    }

    /**
     * Sets globalRuleInd of this rule
     * @param globalRuleInd global rule indicator
     */
    public void setGlobalRuleInd(Boolean globalRuleInd) {
        this.globalRuleInd = globalRuleInd;
    }

    /**
     * Returns global effective date, the date this rule become part of the rule set.
     * Falls back to the effective date of the related rule sets if not set.
     * @return globalEffective date
     */
    public java.util.Date getGlobalEffective() {
        // Caches the derived date on the first read that yields one. Later rule set changes then
        // no longer affect it. While the derivation yields null, it is recomputed on each call.
        if (globalEffective == null) {
            globalEffective = getEffective();
        }
        return globalEffective;
    }

    /**
     * Sets the date when rule become part of the rule set
     * @param globalEffective date
     */
    public void setGlobalEffective(java.util.Date globalEffective) {
        this.globalEffective = globalEffective;
    }

    /**
     * Returns global expiration date when rule stops be part of the rule set
     * @return globalExpiration  date
     */
    public java.util.Date getGlobalExpiration() {
        // Has no field of its own; it is always the latest expiration across the current rule
        // sets.
        return getExpiration();
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getClass and getName dispatch dynamically. An extension therefore prints its own class
        // name with the original rule's name and applied-to.
        sb.append(this.getClass().getSimpleName());
        sb.append("[").append("name: ").append(getName())
                .append("; AppliedTo:").append(getAppliedTo()).append("]");
        return sb.toString();
    }

    public String getOverrideAuthorityLevel() {
        return overrideAuthorityLevel;
    }

    public void setOverrideAuthorityLevel(String overrideAuthorityLevel) {
        this.overrideAuthorityLevel = overrideAuthorityLevel;
    }

    /**
     * Universal unique identifier of the rule.
     * @return the UUID
     */
    @XmlID
    public String getUUID() {
		return UUID;
	}

	/**
	 * @param uUID the UUID to set
	 */
	public void setUUID(String uUID) {
		UUID = uUID;
	}

	/**
	 * @return the ruleType
	 */
	@XmlTransient
	public BusinessRuleType getRuleType() {
		return ruleType;
	}

	/**
	 * @param ruleType the ruleType to set
	 */
	public void setRuleType(BusinessRuleType ruleType) {
		this.ruleType = ruleType;
	}

    /**
     * Code version of related entity
     */
	@XmlTransient
    public String getEntityCodeVersion() {
        return entityCodeVersion;
    }

    public void setEntityCodeVersion(String entityCodeVersion) {
        this.entityCodeVersion = entityCodeVersion;
    }

	@XmlTransient
	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public Boolean getDynamicErrorMessageInd() {
		return dynamicErrorMessageInd;
	}

	public void setDynamicErrorMessageInd(Boolean dynamicErrorMessageInd) {
		this.dynamicErrorMessageInd = dynamicErrorMessageInd;
	}
}
