/*
 * Hands out one context per context type, using the ContextFactory beans of the Spring application
 * context. On the first retrieve the factories are gathered into a map keyed by the type each one
 * builds. After that, each call finds the factory, locks the store the factory names, and returns
 * the stored context or builds and stores one. Spring must set the application context, as it does
 * for ApplicationContextAware beans, before the first retrieve.
 */
package com.belvodex.ipb.base.context.services.impl;

import com.belvodex.ipb.base.context.Context;
import com.belvodex.ipb.base.context.services.ContextFactory;
import com.belvodex.ipb.base.context.services.ContextManager;
import com.belvodex.ipb.base.context.services.ContextStore;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The context manager of the application: it knows the context factories of the application context by the type
 * of context they build.
 */
public class DefaultContextManager implements ContextManager, ApplicationContextAware {

    private ApplicationContext applicationContext;

    /**
     * Filled lazily by factories(); when two factories build the same type, the later one in
     * getBeansOfType's order replaces the earlier.
     */
    private Map<Class<?>, ContextFactory<?>> factories;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Context> T retrieve(Class<T> type) {
        // The lookup matches the exact class, so a subtype of a registered context type finds no
        // factory and throws.
        ContextFactory<T> factory = (ContextFactory<T>) factories().get(type);
        if (factory == null) {
            throw new IllegalArgumentException("No context factory for " + type.getName());
        }
        ContextStore store = factory.getStore();
        // Locking the store makes the get and put one step, so two threads asking at once receive
        // the same context instead of each building one.
        synchronized (store) {
            T context = store.get(type);
            if (context == null) {
                context = factory.buildContext();
                store.put(type, context);
            }
            return context;
        }
    }

    /**
     * Synchronized so that concurrent first calls fill the map only once.
     */
    private synchronized Map<Class<?>, ContextFactory<?>> factories() {
        if (factories == null) {
            factories = new HashMap<Class<?>, ContextFactory<?>>();
            for (ContextFactory<?> factory : applicationContext.getBeansOfType(ContextFactory.class).values()) {
                factories.put(factory.getContextType(), factory);
            }
        }
        return factories;
    }
}
