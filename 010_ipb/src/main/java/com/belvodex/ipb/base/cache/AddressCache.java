package com.belvodex.ipb.base.cache;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Defines an address cache.
 */
@CanInvoke
public interface AddressCache {

	/**
	 * Replaces or adds the addresses held under this xPath; get with the same key returns them.
	 */
	public void put(String xPath, List<String> list);

	/**
	 * Retrieves one or more addresses from the store.
	 * 
	 * @param xPath
	 *            the key the addresses were stored under.
	 * @return List of addresses.
	 */
	public List<String> get(String xPath);
}
