/*
 * Key-value cache that ShortLivedCacheImpl uses only inside an active JSF and Web Flow request.
 */
package com.belvodex.ipb.product.slcache;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ShortLivedCache<K, V> {

	void put(K key, V value);

	/**
	 * In ShortLivedCacheImpl this returns null when no flow is active.
	 */
	V get(K key);

}
