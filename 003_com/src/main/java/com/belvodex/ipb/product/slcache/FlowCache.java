/*
 * Key-value store that ShortLivedCacheImpl delegates to while a flow is active.
 */
package com.belvodex.ipb.product.slcache;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface FlowCache<K, V> {

	void put(K key, V value);

	V get(K key);
}
