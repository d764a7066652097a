package com.belvodex.ipb.security.dataload;

import com.belvodex.epb.security.model.Authority;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Contributes authorities, keyed by name, to the map collected by AuthorityDataLoader.
 */
@CanInvoke
public interface AuthorityDataProvider {
	/**
	 * The same map instance is passed to every provider within one load call.
	 */
	public void collectAuthorities(Map<String, Authority> authorities);
}
