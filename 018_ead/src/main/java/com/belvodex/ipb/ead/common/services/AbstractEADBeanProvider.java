package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Provides the context bean that supports a given module, caching the lookup per module
 */
@Internal
public abstract class AbstractEADBeanProvider<T> implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    private T defaultBean;



    public T getDefaultBean() {
        return defaultBean;
    }

    public void setDefaultBean(T defaultBean) {
        this.defaultBean = defaultBean;
    }

    protected abstract Class<?> getBeanClass();

    /**
     * Only positive matches are cached. A module that falls back to the default bean is searched
     * again on every call.
     */
    private final Map<IModuleName, T> cache = new ConcurrentHashMap<>();

    /**
     * Searches for a bean of {@link #getBeanClass()} type that supports the given module
     * @return the supporting bean, or the default bean if none supports the module
     */
    public T findBean(IModuleName key) {
        // containsKey and get are two separate steps; two threads can both search and put, and the
        // later put wins.
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        // Beans are tried in the order the context returns them, and the first that supports the
        // module is used.
        Collection<T> beans = (Collection<T>) applicationContext.getBeansOfType(getBeanClass()).values();
        for (T bean : beans) {
            if (supports(bean, key)) {
                cache.put(key, bean);
                return bean;
            }
        }
        // Null if no default bean was set.
        return defaultBean;
    }

    protected abstract boolean supports(T bean, IModuleName key);

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}
