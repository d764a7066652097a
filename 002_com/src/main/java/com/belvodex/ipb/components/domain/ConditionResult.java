/*
 * Persistent entity with three flags: hidden, disabled and required. As Java primitives, all three
 * start as false. The class only stores them, and callers decide when each flag is set.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

@Entity
@CanInvoke
public class ConditionResult extends BaseEntity {
	
	private static final long serialVersionUID = 1L;
	
	private boolean hiddenInd;
	private boolean disabledInd;
	private boolean requiredInd;

	public boolean isHiddenInd() {
		return hiddenInd;
	}
	
	public void setHiddenInd(boolean hiddenInd) {
		this.hiddenInd = hiddenInd;
	}
	
	public boolean isDisabledInd() {
		return disabledInd;
	}
	
	public void setDisabledInd(boolean disabledInd) {
		this.disabledInd = disabledInd;
	}
	
	public boolean isRequiredInd() {
		return requiredInd;
	}
	
	public void setRequiredInd(boolean requiredInd) {
		this.requiredInd = requiredInd;
	}
	
	
	
}
