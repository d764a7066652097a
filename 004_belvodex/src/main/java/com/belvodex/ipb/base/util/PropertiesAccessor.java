package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.support.AbstractBeanFactory;

/**
 * <p>Provides access to static properties (as defined in property files).
 * <p>Defined as a bean and can be accessed by other beans.</p>
 *
 */
@CanInvoke
public class PropertiesAccessor implements BeanFactoryAware {

    private AbstractBeanFactory beanFactory;

    private final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * <p>Retrieves property value from properties file by property name.</p>.
     *
     * @param key property name that search for
     * @return String property value
     */
    public String getProperty(String key) {
        // Only resolved values are cached, so a key that failed is resolved again on every call.
        // The key must be non-null because ConcurrentHashMap rejects null keys.
        if (cache.containsKey(key))
            return cache.get(key);
        String foundProp = null;
        try {
            // The trimmed key becomes a ${key} placeholder for the factory's embedded value
            // resolvers. An unresolvable placeholder throws IllegalArgumentException, which leaves
            // foundProp null.
            foundProp = beanFactory.resolveEmbeddedValue(new StringBuilder("${").append(key.trim()).append("}").toString());
            cache.put(key, foundProp);
        } catch (IllegalArgumentException e) {
        }
        return foundProp;
    }

    /**
     * <p>This method will return an empty string if property does not exist, otherwise it will return property value</p>
     *
     * @param key property name that search for
     * @return String property value or empty String
     */
    public String getPropertyOrEmpty(String key) {
        // A missing property is resolved twice here, because failed lookups are not cached.
        return getProperty(key) == null ? "" : getProperty(key);
    }


    /**
     * Set the BeanFactory that this object runs in.
     * <p>Invoked after population of normal bean properties but before an init callback
     * like InitializingBean's afterPropertiesSet or a custom init-method. Invoked
     * after ApplicationContextAware's setApplicationContext.
     *
     * @param beanFactory owning BeanFactory (never <code>null</code>).
     *                    The bean can immediately call methods on the factory.
     * @throws BeansException in case of initialization errors
     */
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        // Requires an AbstractBeanFactory. Any other factory type fails with ClassCastException
        // during wiring.
        this.beanFactory = (AbstractBeanFactory) beanFactory;
    }
}
