/*
 * Persists one channel choice for a campaign as three short codes: channel, sub-channel and an
 * optional material. Each getter ties its code to a named lookup, and equality, hashing and the
 * string form all use just these three codes, in the same order.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.lookups.CampaignSubChannelLookupValue;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Rows are unique per CAMPAIGN_ID plus the three codes, yet equals and hashCode ignore the
 * campaign, so the same codes under two campaigns compare equal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity
@Table(uniqueConstraints = {@UniqueConstraint(columnNames = {"CAMPAIGN_ID", "campaignChannelCd", "campaignSubChannelCd", "campaignMaterialCd"})})
@CanInvoke
@CanExtend
public class CampaignChannelInfo extends BaseEntity implements Observable {

	private static final long serialVersionUID = 5335654533633541357L;

	// Channel and sub-channel are required columns of at most 20 characters.
	@Column(length = 20, nullable = false)
	private String campaignChannelCd;

	@Column(length = 20, nullable = false)
	private String campaignSubChannelCd;

	// Unlike the other two codes this may be null, and a null still takes part in equals and
	// hashCode.
	@Column(length = 20, nullable = true)
	private String campaignMaterialCd;

	@Lookup("CampaignChannel")
	public String getCampaignChannelCd() {
		return campaignChannelCd;
	}

	public void setCampaignChannelCd(String campaignChannelCd) {
		this.campaignChannelCd = campaignChannelCd;
	}

	// Unlike the other two lookups, this one also names a definition class for its values.
	@Lookup(value = "CampaignSubChannel", definition = CampaignSubChannelLookupValue.class)
	public String getCampaignSubChannelCd() {
		return campaignSubChannelCd;
	}

	public void setCampaignSubChannelCd(String campaignSubChannelCd) {
		this.campaignSubChannelCd = campaignSubChannelCd;
	}

	@Lookup("CampaignMaterial")
	public String getCampaignMaterialCd() {
		return campaignMaterialCd;
	}

	public void setCampaignMaterialCd(String campaignMaterialCd) {
		this.campaignMaterialCd = campaignMaterialCd;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact runtime class must match, so a subclass instance never equals a plain
		// CampaignChannelInfo.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		CampaignChannelInfo that = (CampaignChannelInfo) o;
		// EqualsBuilder counts two nulls as equal, so two records that both lack a material still
		// match when channel and sub-channel agree.
		return new EqualsBuilder()
				.append(this.campaignChannelCd, that.campaignChannelCd)
				.append(this.campaignSubChannelCd, that.campaignSubChannelCd)
				.append(this.campaignMaterialCd, that.campaignMaterialCd)
				.isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields as equals, so equal objects get equal hashes; 17 is the
		// builder's start value and 37 its multiplier.
		return new HashCodeBuilder(17, 37)
				.append(this.campaignChannelCd)
				.append(this.campaignSubChannelCd)
				.append(this.campaignMaterialCd)
				.toHashCode();
	}

	@Override
	public String toString() {
		// Joins the codes with single spaces, and a null prints as the word null: codes A, B and
		// no material give "A B null".
		return String.format("%s %s %s", this.campaignChannelCd, this.campaignSubChannelCd, this.campaignMaterialCd);
	}
}
