/*
 * Callback for code that reacts to a received CacheMessage.
 */
package com.belvodex.ipb.base.cache.events;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface CacheMessageHandler {
	public void handle(CacheMessage message);
}
