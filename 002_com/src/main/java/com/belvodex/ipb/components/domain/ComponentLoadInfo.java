/*
 * Plain holder for an entity number and an effective date, with no checks; both stay null until
 * set.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

@CanInvoke
public class ComponentLoadInfo {

	private String entityNumber;
	private Date effectiveDate;	

	public String getEntityNumber() {
		return entityNumber;
	}

	public void setEntityNumber(String entityNumber) {
		this.entityNumber = entityNumber;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	
	
}
