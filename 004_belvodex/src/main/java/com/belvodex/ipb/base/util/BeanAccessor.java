package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.beans.factory.BeanFactory;

@CanInvoke
public interface BeanAccessor {
    /**
     * Returns a bean with defined name from the beanFactory
     *
     * @param name
     * @return
     */
    Object getBean(String name);

    /**
     * Exposes the factory itself, for lookups beyond a plain name.
     */
    BeanFactory getBeanFactory();
}
