/*
 * Records the result of running one campaign for one customer: the customer number, the campaign
 * id, a SUCCESS or FAILURE status and an ordered list of detail entries. It maps to the
 * Customer_Campaign table. Its detail entries are fetched in the same join query, ordered by id,
 * and saved or deleted together with it, so they exist only as part of their owner.
 */
package com.belvodex.ipb.crm.domain.campaign.execution;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.google.common.collect.Lists;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "Customer_Campaign")
@CanExtend
public class CampaignExecution extends BaseEntity implements Observable {

	private static final long serialVersionUID = -972936143737936966L;

	private String customerNumber;

	private Long campaignId;

	/**
	 * The status is stored as the constant's name in executionStatus. Reordering the constants
	 * leaves stored rows valid, but renaming a constant does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "executionStatus")
	private Status status;

	/**
	 * The foreign key column campaignExecutionId sits in the detail table. Because orphanRemoval
	 * is set, removing an entry from this list deletes its row.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "campaignExecutionId")
	@OrderBy("id")
	@Fetch(FetchMode.JOIN)
	@ForeignKey(name = "FK_CUSTOMER_CAMPAIGN_EXEC_INFO")
	private List<CampaignExecutionInfo> executionInfos = Lists.newArrayList();

	@CanInvoke
	public enum Status {
		SUCCESS, FAILURE
	}

	@Transient
	public boolean isSuccessful() {
		// Calling equals on the constant means a null status yields false instead of throwing.
		return Status.SUCCESS.equals(status);
	}

	/**
	 * JPA needs this no-arg constructor. It leaves the status null, so isSuccessful reports false
	 * until a status is set.
	 */
	public CampaignExecution() {
	}

	public CampaignExecution(String customerNumber, Long campaignId) {
		this.customerNumber = customerNumber;
		this.campaignId = campaignId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public Long getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(Long campaignId) {
		this.campaignId = campaignId;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through this list are persisted with
	 * the entity.
	 */
	public List<CampaignExecutionInfo> getExecutionInfos() {
		return executionInfos;
	}

	public void setExecutionInfos(List<CampaignExecutionInfo> executionInfos) {
		this.executionInfos = executionInfos;
	}
}
