/*
 * Pairs an id with a billing group number string as a serializable value. The constructor sets
 * both, and the setters can replace either later without any validation or null checks.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class BillingGroupNumberDto implements Serializable {

	private static final long serialVersionUID = 1399705253321273143L;

	private Long id;
	
	private String billingGroupNumber;
	
	public BillingGroupNumberDto(Long id, String billingGroupNumber) {
		this.id = id;
		this.billingGroupNumber = billingGroupNumber;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBillingGroupNumber() {
		return billingGroupNumber;
	}

	public void setBillingGroupNumber(String billingGroupNumber) {
		this.billingGroupNumber = billingGroupNumber;
	}
	
}
