/*
 * Extends ProductInfo with an optional risk code for a campaign's product, stored in
 * CAMPAIGN_PRODUCT, and defines constants for the all-risks code.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Each campaign may hold a given productCd only once per LOB_CD value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity
@Table(name = "CAMPAIGN_PRODUCT", uniqueConstraints = {@UniqueConstraint(columnNames = {"CAMPAIGN_ID", "productCd", "LOB_CD"})})
@CanInvoke
@CanExtend
public class CampaignProductInfo extends ProductInfo implements Observable {

	public static final String ALL_RISKS_CD_POSTFIX = "_ALL";

	// Evaluates to "ALL_ALL": the prefix ALL followed by ALL_RISKS_CD_POSTFIX.
	public static final String GENERAL_ALL_RISK_CD = "ALL" + ALL_RISKS_CD_POSTFIX;

	public static final String ALL_RISK_VALUE = "All";

	private static final long serialVersionUID = 5335654548733541357L;

	// Optional, at most 20 characters.
	@Column(length = 20, nullable = true)
	private String riskCd;

	public String getRiskCd() {
		return riskCd;
	}

	public void setRiskCd(String riskCd) {
		this.riskCd = riskCd;
	}
}
