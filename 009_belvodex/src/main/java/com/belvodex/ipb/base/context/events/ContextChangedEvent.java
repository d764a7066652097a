package com.belvodex.ipb.base.context.events;

import com.belvodex.ipb.base.context.Context;

import org.springframework.context.ApplicationEvent;

/**
 * Published when a context has changed; the source is the context.
 *
 * @param <T> the type of the context
 */
public class ContextChangedEvent<T extends Context> extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public ContextChangedEvent(T context) {
        super(context);
    }
}
