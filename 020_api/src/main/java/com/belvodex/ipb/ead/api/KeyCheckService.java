/*
 * Checks whether a unique key already exists, for keys that supports accepts.
 */
package com.belvodex.ipb.ead.api;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface KeyCheckService {
	
	public boolean supports(IUniqueKey uniqueKey);
	
	public boolean checkExisting(IUniqueKey uniqueKey);

}
