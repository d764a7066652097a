/*
 * Holds a business's identifying data (legal id and names, start date, type, continuity count and
 * SIC/NAICS classification) as JPA-mapped fields, declared both embeddable and a mapped superclass
 * so it can be embedded in an entity or extended by one. Validation runs by group: the class-level
 * SicOrNaicsRequired check belongs to SicNaicsGroup, while the field checks on sicCode and
 * naicsCode belong to SicCodeGroup and NaicsCodeGroup, so each runs only when a caller validates
 * with that group. Accessors are plain get/set pairs with no conversion or checks.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.crm.domain.validation.SicNaicsGroup;
import com.belvodex.ipb.crm.domain.validation.SicOrNaicsRequired;
import com.belvodex.ipb.crm.domain.validation.ValidNaicsCode;
import com.belvodex.ipb.crm.domain.validation.ValidSicCode;
import com.belvodex.ipb.crm.domain.validation.group.NaicsCodeGroup;
import com.belvodex.ipb.crm.domain.validation.group.SicCodeGroup;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@MappedSuperclass
@Embeddable
@SicOrNaicsRequired(groups = SicNaicsGroup.class)
@CanExtend
public class BusinessDetails extends Details {

	/**
	 * The column holds at most 20 characters and nothing here trims longer input, so oversize
	 * values are left for the database or validation to reject.
	 */
	@Column(length = 20)
	private String legalId;

	/**
	 * Stored in column customerName (and the next field in customerNamePhonetic), so native SQL
	 * must use those column names while JPQL uses the field names.
	 */
	@Column(name = "customerName", length = 255)
	private String legalName;
	@Column(name = "customerNamePhonetic", length = 255)
	private String legalNamePhonetic;
	/**
	 * DATE mapping keeps only the calendar day, so any time of day set on the Date is not
	 * persisted.
	 */
	@Temporal(TemporalType.DATE)
	private Date dateStarted;
	@Column(length = 255)
	private String dbaName;
	@Column(length = 20)
	private String businessType;
	/**
	 * A wrapper type so an unset count stays null rather than defaulting to 0.
	 */
	private Integer numberOfContinuous;

	@Column(length = 20)
	private String sicDivision;

	@Column(length = 20)
	private String sicIndustry;

	/**
	 * Checked only when SicCodeGroup is among the requested groups; validating with the default
	 * group alone skips it.
	 */
	@Column(length = 20)
	@ValidSicCode(groups = SicCodeGroup.class)
	private String sicCode;

	@Column(length = 20)
	private String naicsSector;

	@Column(length = 20)
	private String naicsSubSector;

	@Column(length = 20)
	private String naicsIndustryGroup;

	/**
	 * Likewise checked only under NaicsCodeGroup.
	 */
	@Column(length = 20)
	@ValidNaicsCode(groups = NaicsCodeGroup.class)
	private String naicsCode;

	public String getLegalId() {
		return legalId;
	}

	public void setLegalId(String legalId) {
		this.legalId = legalId;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getLegalNamePhonetic() {
		return legalNamePhonetic;
	}

	public void setLegalNamePhonetic(String legalNamePhonetic) {
		this.legalNamePhonetic = legalNamePhonetic;
	}

	public Date getDateStarted() {
		return dateStarted;
	}

	public void setDateStarted(Date dateStarted) {
		this.dateStarted = dateStarted;
	}

	public String getDbaName() {
		return dbaName;
	}

	public void setDbaName(String dbaName) {
		this.dbaName = dbaName;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public Integer getNumberOfContinuous() {
		return numberOfContinuous;
	}

	public void setNumberOfContinuous(Integer numberOfContinuous) {
		this.numberOfContinuous = numberOfContinuous;
	}

	public String getNaicsSubSector() {
		return naicsSubSector;
	}

	public void setNaicsSubSector(String naicsSubSector) {
		this.naicsSubSector = naicsSubSector;
	}

	public String getNaicsIndustryGroup() {
		return naicsIndustryGroup;
	}

	public void setNaicsIndustryGroup(String naicsIndustryGroup) {
		this.naicsIndustryGroup = naicsIndustryGroup;
	}

	public String getNaicsCode() {
		return naicsCode;
	}

	public void setNaicsCode(String naicsCode) {
		this.naicsCode = naicsCode;
	}

	public String getSicDivision() {
		return sicDivision;
	}

	public String getSicIndustry() {
		return sicIndustry;
	}

	public String getSicCode() {
		return sicCode;
	}

	public String getNaicsSector() {
		return naicsSector;
	}

	public void setSicDivision(String sicDivision) {
		this.sicDivision = sicDivision;
	}

	public void setSicIndustry(String sicIndustry) {
		this.sicIndustry = sicIndustry;
	}

	public void setSicCode(String sicCode) {
		this.sicCode = sicCode;
	}

	public void setNaicsSector(String naicsSector) {
		this.naicsSector = naicsSector;
	}
}
