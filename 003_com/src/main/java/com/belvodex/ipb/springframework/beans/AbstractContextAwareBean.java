package com.belvodex.ipb.springframework.beans;

import java.io.Serializable;
import java.util.Collection;

/**
 * A set of bean replacements that applies in one context: for the resolver code and the key, the beans it names
 * are replaced by target beans.
 */
public abstract class AbstractContextAwareBean {

    public abstract String getResolverCd();

    public abstract Serializable getKey();

    /** The name of the bean that replaces the bean of the name (or of one of its aliases); null when none does. */
    public abstract String getTargetBeanName(String beanName, String[] aliases);

    /** The names of the beans this set replaces. */
    public abstract Collection<String> getReplacableBeanNames();

    /** True when this set applies in the context. */
    public boolean appliesTo(BeanContext context) {
        return context != null && new BeanContext(getResolverCd(), getKey()).equals(context);
    }
}
