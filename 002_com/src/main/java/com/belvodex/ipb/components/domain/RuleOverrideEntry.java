/*
 * JPA entity that records one override of a rule value. It stores the rule and its version, the
 * instance and root instance it applies to, the product code and version, the users involved, when
 * and why the override happened, its status and duration, and the overridden value as a large byte
 * array. Almost every method is a plain accessor. setValue is the exception: it turns null into an
 * empty array and otherwise stores a copy.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Arrays;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;

/**
 * Entity that serves as persistent storage for a rule value change
 */
@Entity
@Internal
public class RuleOverrideEntry extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * nullable = false and length = 50 make this a NOT NULL column of at most 50 characters;
	 * instanceReferenceName and instanceName carry the same constraints.
	 */
	@Column(nullable = false, length = 50)
	private String ruleName;
	
	@Column(nullable = false, length = 50)
	private String instanceReferenceName;
	
	@Column(nullable = false, length = 50)
	private String instanceName;

	/**
	 * Optional, unlike instanceName, but limited to the same 50 characters.
	 */
	@Column(length = 50)
	private String rootInstanceName;

	private String rootInstanceOid;
	
	/**
	 * Required product code, limited to 20 characters.
	 */
	@Column(nullable = false, length = 20)
	private String productCd;
		
	/**
	 * Required; the product version is held as a Double rather than a string.
	 */
	@Column(nullable = false)
	private Double productVersion;

	private String userId;

	/**
	 * Optional and limited to 50 characters, whereas userId has no explicit length.
	 */
	@Column(length = 50)
	private String updaterUserId;
	
	@Column(length = 255)
	private String overrideReason;
	
	/**
	 * Required timestamp of the override.
	 */
	@Column(nullable = false)
	private Date overrideDate;	
	
	private String overrideTxType;
	
	/**
	 * EnumType.STRING stores the constant name (pending, overridden or rejected) rather than its
	 * ordinal, so reordering RuleOverrideStatus does not change what stored rows mean. Each name
	 * must fit the 20-character column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
    private RuleOverrideStatus overrideStatus;
	
	/**
	 * Stored by name as well, life or term, in a 20-character column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
    private RuleOverrideDuration overrideDuration;
    
    private String authorityLevel;
    
    private Integer ruleVersion;

	@Lob
	private byte[] value;

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getInstanceReferenceName() {
		return instanceReferenceName;
	}

	public void setInstanceReferenceName(String intanceReferenceName) {
		this.instanceReferenceName = intanceReferenceName;
	}	
	
	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getRootInstanceOid() {
		return rootInstanceOid;
	}

	public void setRootInstanceOid(String rootInstanceOid) {
		this.rootInstanceOid = rootInstanceOid;
	}
	
	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public Double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(Double productVersion) {
		this.productVersion = productVersion;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getOverrideReason() {
		return overrideReason;
	}

	public void setOverrideReason(String overrideReason) {
		this.overrideReason = overrideReason;
	}

	public Date getOverrideDate() {
		return overrideDate;
	}

	public void setOverrideDate(Date overrideDate) {
		this.overrideDate = overrideDate;
	}

	public String getOverrideTxType() {
		return overrideTxType;
	}

	public void setOverrideTxType(String overrideTxType) {
		this.overrideTxType = overrideTxType;
	}

	public RuleOverrideStatus getOverrideStatus() {
		return overrideStatus;
	}

	public void setOverrideStatus(RuleOverrideStatus ruleOverrideStatus) {
		overrideStatus = ruleOverrideStatus;
	}
	
    public void setOverrideDuration(RuleOverrideDuration overrideDuration) {
		this.overrideDuration = overrideDuration;
	}

	public RuleOverrideDuration getOverrideDuration() {
		return overrideDuration;
	}
	
	public String getAuthorityLevel() {
		return authorityLevel;
	}

	public void setAuthorityLevel(String authorityLevel) {
		this.authorityLevel = authorityLevel;
	}

	public Integer getRuleVersion() {
		return ruleVersion;
	}

	public void setRuleVersion(Integer ruleVersion) {
		this.ruleVersion = ruleVersion;
	}

	public String getRootInstanceName() {
		return rootInstanceName;
	}

	public void setRootInstanceName(String rootInstanceName) {
		this.rootInstanceName = rootInstanceName;
	}

	public String getUpdaterUserId() {
		return updaterUserId;
	}

	public void setUpdaterUserId(String updaterUserId) {
		this.updaterUserId = updaterUserId;
	}
	
	public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		// A null argument is stored as an empty array, so getValue returns a non-null array after
		// any setValue call; for example, setValue(null) followed by getValue().length gives 0.
		if (value == null) {
			this.value = new byte[0];
		}
		else {
			// Arrays.copyOf over the full length stores a separate array, so later changes to the
			// caller's array do not reach this entity.
			this.value = Arrays.copyOf(value, value.length);
		}
	}	
}
