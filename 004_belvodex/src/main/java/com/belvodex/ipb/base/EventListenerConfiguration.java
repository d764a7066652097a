package com.belvodex.ipb.base;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.context.ApplicationEvent;

/**
 * Implemented by application listeners that choose the events they get and how they get them;
 * {@link EventListenerMulticaster} honours both.
 */
@CanInvoke
@CanExtend
public interface EventListenerConfiguration {

    EventDeliveryMethod eventDeliveryMethod();

    boolean supportsEvent(Class<? extends ApplicationEvent> eventType, Class<?> sourceType);

}
