/*
 * Bridges Spring application events to the docgen engine by passing each AsyncDocgenEvent received
 * straight to the injected engine's runAsync. The engine must be set before events arrive, which
 * the @Required setter enforces.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.event.AsyncDocgenEvent;
import com.belvodex.ipb.base.EventDeliveryMethod;
import com.belvodex.ipb.base.EventListenerConfiguration;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public class DocgenEngineAsyncEventListener implements ApplicationListener<AsyncDocgenEvent>, EventListenerConfiguration {

	private DocgenEngine docgenEngine;
	
	public EventDeliveryMethod eventDeliveryMethod() {
		return EventDeliveryMethod.sync;
	}

	/**
	 * Accepts AsyncDocgenEvent and its subclasses, whatever the source type.
	 */
	public boolean supportsEvent(Class<? extends ApplicationEvent> eventType, Class<?> sourceType) {
		return AsyncDocgenEvent.class.isAssignableFrom(eventType);
	}

	@Override
	public void onApplicationEvent(AsyncDocgenEvent docgenEvent) {	
		docgenEngine.runAsync(docgenEvent);
	}

	@Required
	public void setDocgenEngine(DocgenEngine docgenEngine) {
		this.docgenEngine = docgenEngine;
	}
	
}
