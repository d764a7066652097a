/*
 * Spring application event that carries one CacheMessage from its publisher to listeners; the
 * message is fixed at construction and only read afterwards.
 */
package com.belvodex.ipb.base.cache.events;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.context.ApplicationEvent;

@Internal
public class CacheEvent extends ApplicationEvent {

	private final CacheMessage message;

	public CacheEvent(Object source, CacheMessage message) {
		super(source);
		this.message = message;
	}

	public CacheMessage getMessage() {
		return message;
	}
}
