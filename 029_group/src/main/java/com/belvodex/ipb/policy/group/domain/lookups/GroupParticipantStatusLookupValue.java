/*
 * A JPA entity that adds two plain string fields, classTypeCd and classSubTypeCd, to
 * BaseProductLookupValue and exposes them through bean accessors. Neither field has a column
 * annotation, so JPA maps each by default to a basic column named after the field.
 */
package com.belvodex.ipb.policy.group.domain.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class GroupParticipantStatusLookupValue extends BaseProductLookupValue {

	private String classTypeCd;

	private String classSubTypeCd;

	public String getClassTypeCd() {
		return classTypeCd;
	}

	public void setClassTypeCd(String classTypeCd) {
		this.classTypeCd = classTypeCd;
	}

	public String getClassSubTypeCd() {
		return classSubTypeCd;
	}

	public void setClassSubTypeCd(String classSubTypeCd) {
		this.classSubTypeCd = classSubTypeCd;
	}
}
