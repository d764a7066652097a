package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Service extracting the string representation of a value.
 * The actual formatting logic is user implementable.
 */
@CanExtend
@CanInvoke
public interface AttributeFormatter {

	/**
	 * Returns textual presentation of given value - e.g. for LocalDate might return yyyy-mm-dd etc.
	 * 
	 * @param value 
	 * @return
	 */
	public String format(Object value);
}
