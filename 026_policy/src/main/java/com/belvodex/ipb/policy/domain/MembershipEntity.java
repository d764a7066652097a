package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import java.util.Date;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class MembershipEntity extends UniqueBaseEntity implements ComponentInfo, Observable {
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 4197684138016151829L;
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;
	protected String organizationCd;
	protected String membershipNo;
	private Date membershipDate;
	/**
	 * Transient, so this value is not persisted with the entity.
	 */
	@Transient
	private String membershipDateStr;
	
	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		// Created lazily, so callers never get null, even after a null was set.
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}
	
	/**
	 * @return the organizationCd
	 */
	public String getOrganizationCd() {
		return organizationCd;
	}

	/**
	 * @param organizationCd the organizationCd to set
	 */
	public void setOrganizationCd(String organizationCd) {
		this.organizationCd = organizationCd;
	}

	/**
	 * @return the membershipNo
	 */
	public String getMembershipNo() {
		return membershipNo;
	}

	/**
	 * @param membershipNo the membershipNo to set
	 */
	public void setMembershipNo(String membershipNo) {
		this.membershipNo = membershipNo;
	}

	/**
	 * @return the membershipDate
	 */
	public Date getMembershipDate() {
		return membershipDate;
	}

	/**
	 * @param membershipDate the membershipDate to set
	 */
	public void setMembershipDate(Date membershipDate) {
		this.membershipDate = membershipDate;
	}
	
	/**
	 * @return the membershipDate formatted as MM/dd/yyyy, or null if there is no membershipDate
	 */
	public String getMembershipDateStr() {
		if (getMembershipDate() == null) {
			return null;
		} else {
			// The result is always built from membershipDate: two-digit month, two-digit day and
			// four-digit year, separated by slashes.
			return String.format("%1$tm/%1$td/%1$tY", getMembershipDate());
		}
	}

	/**
	 * @param membershipDateStr the membershipDateStr to set
	 */
	public void setMembershipDateStr(String membershipDateStr) {
		this.membershipDateStr = membershipDateStr;
	}
}
