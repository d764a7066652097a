/*
 * Carries one policy bundle row: id, customer name, submission date, a code-list status, broker,
 * customer number and empty bundle date. Objects are built either with all seven values at once or
 * empty and then filled through the setters; there is no other logic.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.CodeListInfo;

import java.io.Serializable;
import java.util.Date;

@CanExtend
@CanInvoke
public class CrmPolicyBundleInfo implements Serializable {

	/**
	 * A fixed serialVersionUID; changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5559338333321918850L;

	private Long id;
	private String customerName;
	private Date submissionDate;
	private CodeListInfo status;
	private String broker;
	private String customerNumber;
	private Date emptyBundleDate;

	/**
	 * Arguments follow the field order, and each of the seven fields is assigned as passed.
	 */
	public CrmPolicyBundleInfo(Long id, String customerName, Date submissionDate, CodeListInfo status, String broker, String customerNumber, Date emptyBundleDate) {
		this.id = id;
		this.customerName = customerName;
		this.submissionDate = submissionDate;
		this.status = status;
		this.broker = broker;
		this.customerNumber = customerNumber;
		this.emptyBundleDate = emptyBundleDate;
	}

	/**
	 * Leaves every field null until the setters assign them.
	 */
	public CrmPolicyBundleInfo() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Date getSubmissionDate() {
		return submissionDate;
	}

	public void setSubmissionDate(Date submissionDate) {
		this.submissionDate = submissionDate;
	}

	public CodeListInfo getStatus() {
		return status;
	}

	public void setStatus(CodeListInfo status) {
		this.status = status;
	}

	public String getBroker() {
		return broker;
	}

	public void setBroker(String broker) {
		this.broker = broker;
	}
	
	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}
	
	public Date getEmptyBundleDate() {
		return emptyBundleDate;
	}

	public void setEmptyBundleDate(Date emptyBundleDate) {
		this.emptyBundleDate = emptyBundleDate;
	}
}
