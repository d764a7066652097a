/*
 * Describes one allowed transition: an action code applied from a start state code, tied to an
 * entity code and version, an entity type, a transaction type and an entity configuration.
 * Equality and hashing use the same seven values, the last being the configuration's root entity
 * type, so transitions can serve as keys in hash sets and maps. The rating-factor flag and the
 * order number are carried along but never affect identity.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang3.builder.EqualsBuilder;

@CanInvoke
public class ActionStateTransition extends BaseEntity {

	private String startStateCd;
	private String actionCd;

	private String entityCode;

	private Double entityVersion;

	private EntityType entityType;
	private EntityTransactionType entityTxType;
	
	/**
	 * Starts as false, but the setter accepts null; the getter then reports FALSE.
	 */
	private Boolean ratingFactorFieldsDisabled = false;
	private EntityConfiguration entityConfiguration;
	
	private Integer orderNr;

	public String getStartStateCd() {
		return startStateCd;
	}

	public void setStartStateCd(String startStateCd) {
		this.startStateCd = startStateCd;
	}

	public String getActionCd() {
		return actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public EntityTransactionType getEntityTxType() {
		return entityTxType;
	}

	public void setEntityTxType(EntityTransactionType policyTxType) {
		this.entityTxType = policyTxType;
	}

	/**
	 * Compares the two codes, the version, both types and the root entity type of each side's
	 * configuration; the rating-factor flag and orderNr are ignored. Both sides'
	 * entityConfiguration must be set, because it is dereferenced without a null check.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ActionStateTransition)) {
			return false;
		}

		ActionStateTransition other = (ActionStateTransition) obj;
		return new EqualsBuilder().append(this.startStateCd, other.getStartStateCd()).append(this.actionCd, other.getActionCd())
				.append(this.entityCode, other.getEntityCode()).append(this.entityVersion, other.getEntityVersion())
				.append(this.entityType, other.getEntityType()).append(this.entityTxType, other.getEntityTxType())
				.append(this.entityConfiguration.getRootEntityType(), other.getEntityConfiguration().getRootEntityType())
				.isEquals();
	}

	/**
	 * Hashes the same seven values that equals compares, so equal transitions get equal hashes. A
	 * null value adds 0 and a non-null one adds its own hash, each after multiplying the running
	 * total by 47. The configuration must be set here too.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 47 * hash + (this.startStateCd != null ? this.startStateCd.hashCode() : 0);
		hash = 47 * hash + (this.actionCd != null ? this.actionCd.hashCode() : 0);
		hash = 47 * hash + (this.entityCode != null ? this.entityCode.hashCode() : 0);
		hash = 47 * hash + (this.entityVersion != null ? this.entityVersion.hashCode() : 0);
		hash = 47 * hash + (this.entityType != null ? this.entityType.hashCode() : 0);
		hash = 47 * hash + (this.entityTxType != null ? this.entityTxType.hashCode() : 0);
		hash = 47 * hash + (this.getEntityConfiguration().getRootEntityType() != null ? this.getEntityConfiguration().getRootEntityType().hashCode() : 0);
		return hash;
	}

	/**
	 * Produces for example "ActionStateTransition [DRAFT=>SUBMIT on X for Y]": start state,
	 * action, transaction type, entity type. MessageFormat prints unset values as "null".
	 */
	@Override
	public String toString() {

		String str = MessageFormat.format("{0} [{1}=>{2} on {3} for {4}]", this.getClass().getSimpleName(), getStartStateCd(), getActionCd(),
				getEntityTxType(), getEntityType());

		return str;
	}

	/**
	 * Maps a null flag to FALSE, so callers can unbox the result without a null check.
	 */
	public Boolean getRatingFactorFieldsDisabled() {
		if (ratingFactorFieldsDisabled != null) {
			return ratingFactorFieldsDisabled;
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRatingFactorFieldsDisabled(Boolean ratingFactorFieldsDisabled) {
		this.ratingFactorFieldsDisabled = ratingFactorFieldsDisabled;
	}

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public Double getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(Double entityVersion) {
        this.entityVersion = entityVersion;
    }

	/**
	 * @param entityConfiguration
	 *            the entityConfiguration to set
	 */
	public void setEntityConfiguration(EntityConfiguration entityConfiguration) {
		this.entityConfiguration = entityConfiguration;
	}

	/**
	 * @return the entityConfiguration
	 */
	@XmlTransient
	public EntityConfiguration getEntityConfiguration() {
		return entityConfiguration;
	}

	public Integer getOrderNr() {
		return orderNr;
	}

	public void setOrderNr(Integer orderNr) {
		this.orderNr = orderNr;
	}
}
