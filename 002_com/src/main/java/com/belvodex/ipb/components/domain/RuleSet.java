/*
 * Holds a versioned set of business rules together with activation, deployment, last-modification
 * and effective/expiration metadata, a reference to its product configuration, and rule extension
 * groups keyed by string. setBusinessRules keeps the association two-sided by adding this set to
 * each rule's own collection of rule sets. For XML, the product configuration is excluded from
 * JAXB binding and the rule list goes through BusinessRuleExtensionAdapter. getRuleSetItemLabel
 * derives a display label from the global flag and the version.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.components.util.BusinessRuleExtensionAdapter;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@CanInvoke
public class RuleSet extends BaseEntity implements ProductConfigurationAware
{
	private static final String FK_NAME = "RuleSet_ID"; 

	/**
	 * Starts at 1, so a new set is labelled "Rule Set v1" until setVersion changes it.
	 */
	private Integer version = 1;
	private Date activationDate;
	private String activatorUserName;
	private String lastModifierUserName;
	private Date lastModificationDate;
	private Date effectiveDate;
	private Date expirationDate;
	private Boolean deployed;
	private Boolean activated;
	private Boolean isGlobalRuleSet;
	private List<BusinessRule> businessRules;
	@XmlTransient
	private EntityConfiguration productConfiguration;
	
	private Map<String, BusinessRuleExtensionGroup> ruleExtensions;

	public Integer getVersion()
	{
		return version;
	}

	public void setVersion(Integer version)
	{
		this.version = version;
	}

	public String getLastModifierUserName()
	{
		return lastModifierUserName;
	}

	public void setLastModifierUserName(String lastModifierUserName)
	{
		this.lastModifierUserName = lastModifierUserName;
	}

	public Date getLastModificationDate()
	{
		return lastModificationDate;
	}

	public void setLastModificationDate(Date lastModificationDate)
	{
		this.lastModificationDate = lastModificationDate;
	}

	public Date getEffectiveDate()
	{
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}

	public Date getExpirationDate()
	{
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate)
	{
		this.expirationDate = expirationDate;
	}

	public Boolean getDeployed()
	{
		return deployed;
	}

	public void setDeployed(Boolean deployed)
	{
		this.deployed = deployed;
	}

	public Boolean getActivated()
	{
		return activated;
	}

	public void setActivated(Boolean activated)
	{
		this.activated = activated;
	}

	/**
	 * The adapter is applied when the rule list is marshalled or unmarshalled.
	 */
	@XmlJavaTypeAdapter(BusinessRuleExtensionAdapter.class)
	public List<BusinessRule> getBusinessRules()
	{
		return businessRules;
	}

	public void setBusinessRules(List<BusinessRule> businessRules)
	{
		// A null list is stored as is, and no rule is touched.
		if (businessRules != null)
		{
			for (BusinessRule rule : businessRules)
			{
				// A rule whose rule-set collection is null gets a new HashSet first, so the add
				// below has somewhere to go.
				if (rule.getRuleSet() == null)
				{
					rule.setRuleSet(new HashSet<RuleSet>());
				}
				// The contains check stops this set from being added again when the rule already
				// refers to it, for example when the same list is set twice.
				if (!rule.getRuleSet().contains(this))
				{
					rule.getRuleSet().add(this);
				}

			}
		}
		this.businessRules = businessRules;
	}

	public Date getActivationDate()
	{
		return activationDate;
	}

	public void setActivationDate(Date activationDate)
	{
		this.activationDate = activationDate;
	}

	public String getActivatorUserName()
	{
		return activatorUserName;
	}

	public void setActivatorUserName(String activatorUserName)
	{
		this.activatorUserName = activatorUserName;
	}

	@Override
	public void setProductConfiguration(EntityConfiguration productConfiguration)
	{
		this.productConfiguration = productConfiguration;
	}

	@XmlTransient
	@Override
	public EntityConfiguration getProductConfiguration()
	{
		return this.productConfiguration;
	}

	public String getRuleSetItemLabel()
	{
		// Boolean.TRUE.equals treats a null flag as false, and the rule list is consulted only
		// when the flag is true. With the flag true and two rules the label is "Global rules";
		// with the flag true and no rules, or with the flag false or null and version 3, it is
		// "Rule Set v3".
		return Boolean.TRUE.equals(isGlobalRuleSet) && !businessRules.isEmpty() ? "Global rules" : "Rule Set v" + version;
	}

	public Boolean getIsGlobalRuleSet()
	{
		return isGlobalRuleSet;
	}

	public void setIsGlobalRuleSet(Boolean isGlobalRuleSet)
	{
		this.isGlobalRuleSet = isGlobalRuleSet;
	}

	public Map<String, BusinessRuleExtensionGroup> getRuleExtensions()
	{
		return ruleExtensions;
	}

	public void setRuleExtensions(Map<String, BusinessRuleExtensionGroup> ruleExtensions)
	{
		this.ruleExtensions = ruleExtensions;
	}

}
