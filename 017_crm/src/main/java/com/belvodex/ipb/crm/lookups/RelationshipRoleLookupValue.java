/*
 * Relationship-role lookup entry that adds the customer type and relationship type used to
 * restrict which roles are offered. A null or empty value in either field lets the entry match any
 * filter value.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
@CanInvoke
public class RelationshipRoleLookupValue extends CodeValueLookup {

	private static final long serialVersionUID = 1L;

	@Column(name="entityType")
	private String customerType;

	private String relationshipType;

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}

}
