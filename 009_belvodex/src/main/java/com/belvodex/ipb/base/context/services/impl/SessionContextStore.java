/*
 * Keeps contexts in the current user's HTTP session when a Spring request is bound to the thread,
 * and in a map of its own otherwise. Both get and put check RequestContextHolder on every call, so
 * a context put outside a request is not seen inside one, and the reverse.
 */
package com.belvodex.ipb.base.context.services.impl;

import com.belvodex.ipb.base.context.Context;
import com.belvodex.ipb.base.context.services.ContextStore;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Keeps the contexts in the HTTP session of the current user; outside a request (a job, a test) in one store of
 * the application.
 */
public class SessionContextStore implements ContextStore {

    /**
     * Session attribute names are this class name, a dot and the context type's name, e.g.
     * com.belvodex.ipb.base.context.services.impl.SessionContextStore.com.belvodex.ipb.brand.context.BrandContext.
     */
    private static final String PREFIX = SessionContextStore.class.getName() + ".";

    /**
     * Shared by all callers outside a request for the life of this store; ConcurrentHashMap
     * rejects null keys and values, so putting a null context here throws.
     */
    private final ConcurrentMap<Class<?>, Context> outsideRequest = new ConcurrentHashMap<Class<?>, Context>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Context> T get(Class<T> type) {
        RequestAttributes request = RequestContextHolder.getRequestAttributes();
        if (request == null) {
            return (T) outsideRequest.get(type);
        }
        return (T) request.getAttribute(PREFIX + type.getName(), RequestAttributes.SCOPE_SESSION);
    }

    @Override
    public void put(Class<? extends Context> type, Context context) {
        RequestAttributes request = RequestContextHolder.getRequestAttributes();
        if (request == null) {
            outsideRequest.put(type, context);
        } else {
            request.setAttribute(PREFIX + type.getName(), context, RequestAttributes.SCOPE_SESSION);
        }
    }
}
