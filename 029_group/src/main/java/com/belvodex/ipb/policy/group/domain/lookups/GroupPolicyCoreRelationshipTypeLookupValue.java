/*
 * A JPA entity that extends BaseProductLookupValue with one string field, className. The field is
 * read and written through a getter and setter and is mapped by default as a basic column named
 * after it.
 */
package com.belvodex.ipb.policy.group.domain.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class GroupPolicyCoreRelationshipTypeLookupValue extends BaseProductLookupValue {

	private String className;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
