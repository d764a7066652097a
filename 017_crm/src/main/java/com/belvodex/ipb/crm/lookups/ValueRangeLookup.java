/*
 * Abstract lookup entity for a numeric range with nullable low and high bounds, shown as text in
 * the form low - high.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

@Entity
@CanExtend
@CanInvoke
public abstract class ValueRangeLookup extends CodeValueLookup {

	private static final long serialVersionUID = 1L;

	private Long lowValue;

	private Long highValue;

	public Long getLowValue() {
		return lowValue;
	}

	public void setLowValue(Long lowValue) {
		this.lowValue = lowValue;
	}

	public Long getHighValue() {
		return highValue;
	}

	public void setHighValue(Long highValue) {
		this.highValue = highValue;
	}

	@Override
	public String toString(){
		// Example: bounds 10 and 20 give "10 - 20", and a null bound appears as null.
		return lowValue + " - " + highValue;
	}
}
