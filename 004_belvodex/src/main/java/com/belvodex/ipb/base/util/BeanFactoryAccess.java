/*
 * Static gateway to a bean factory. setBeanAccessor is an instance method, but it stores the
 * accessor in a static field that every caller shares. getBean then looks beans up by name through
 * that accessor.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.beans.factory.BeanFactory;

@CanInvoke
public class BeanFactoryAccess {

    private static BeanAccessor beanAccessor;

    public static Object getBean(final String name) {
        // Returns null until an accessor has been set; I18n's static locale helpers rely on this
        // to fall back to the JVM default locale.
        if (beanAccessor == null) {
            return null;
        }
        return getBeanFactory().getBean(name);
    }

    public static BeanFactory getBeanFactory() {
        return beanAccessor.getBeanFactory();
    }

    public BeanAccessor getBeanAccessor() {
        return beanAccessor;
    }

    public void setBeanAccessor(BeanAccessor beanAccessor) {
        BeanFactoryAccess.beanAccessor = beanAccessor;
    }

}
