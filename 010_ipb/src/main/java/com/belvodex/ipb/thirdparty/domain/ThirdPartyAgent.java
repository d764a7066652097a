/*
 * Persists one agent row, which a ThirdParty owns through its agents list joined on ThirdParty_ID.
 * The row holds the agent's name, communication details, validity term, code, dates, user-link
 * data and category, and it exposes its embedded access tracking through AccessTrackInfoAware.
 * Name info and access tracking start as new objects, so a freshly built agent returns non-null
 * values for them until a setter replaces them.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.CommunicationInfo;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Term;

import java.util.Date;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.STRING)
@CanExtend
@CanInvoke
public class ThirdPartyAgent extends BaseEntity implements AccessTrackInfoAware{
	
	private static final long serialVersionUID = -3782024782915434501L;

	private NameInfo nameInfo = new NameInfo();

	private CommunicationInfo communicationInfo;
	
	private Term validityTerm;
	private String code;
	@Embedded
	private AccessTrackInfo accessTrackInfo = new AccessTrackInfo();
	
	/**
	 * DATE keeps only the calendar day, while hireDate below is stored as a full timestamp with
	 * time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date dateOfBirth;
	@Temporal(TemporalType.TIMESTAMP)
	private Date hireDate;	
	/**
	 * A plain id column with no mapped relation, so no join or cascade happens and callers must
	 * keep it consistent themselves.
	 */
	private Long userProfile_fk;
	private Boolean agentUser;
	private String agentCategory;
	
	/**
	 * Transient, so it is never stored and is null on every loaded instance until set.
	 */
	@Transient
	private Boolean ipbUser;

	public NameInfo getNameInfo() {
		return nameInfo;
	}

	public void setNameInfo(NameInfo nameInfo) {
		this.nameInfo = nameInfo;
	}

	public CommunicationInfo getCommunicationInfo() {
		return communicationInfo;
	}

	public void setCommunicationInfo(CommunicationInfo communicationInfo) {
		this.communicationInfo = communicationInfo;
	}

	public Term getValidityTerm() {
		return validityTerm;
	}

	public void setValidityTerm(Term validityTerm) {
		this.validityTerm = validityTerm;
	}
	
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public Date getHireDate() {
		return hireDate;
	}

	public void setHireDate(Date hireDate) {
		this.hireDate = hireDate;
	}

	public Long getUserProfile_fk() {
		return userProfile_fk;
	}

	public void setUserProfile_fk(Long userProfile_fk) {
		this.userProfile_fk = userProfile_fk;
	}

	public Boolean getAgentUser() {
		return agentUser;
	}

	public void setAgentUser(Boolean agentUser) {
		this.agentUser = agentUser;
	}

	
	public String getAgentCategory() {
		return agentCategory;
	}

	/**
	 * Stores the enum's string form, so the column always holds text. A null argument throws
	 * NullPointerException on getString.
	 */
	public void setAgentCategory(AgentCategoryType agentCategory) {
		this.agentCategory =  agentCategory.getString();
	}
	
	public void setAgentCategory(String agentCategory) {
		this.agentCategory =  agentCategory;
	}	

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Boolean getIpbUser() {
		return ipbUser;
	}

	public void setIpbUser(Boolean ipbUser) {
		this.ipbUser = ipbUser;
	}

	@Override
	public AccessTrackInfo getAccessTrackInfo() {
		return accessTrackInfo;
	}

	/**
	 * Protected, so callers outside the hierarchy can change tracking only through the object
	 * returned by getAccessTrackInfo.
	 */
	protected void setAccessTrackInfo(AccessTrackInfo accessTrackInfo) {
		this.accessTrackInfo = accessTrackInfo;		
	}
	
}
