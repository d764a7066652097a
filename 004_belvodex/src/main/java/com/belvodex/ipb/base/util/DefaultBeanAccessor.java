/*
 * BeanAccessor backed by the BeanFactory that Spring injects through BeanFactoryAware. getBean
 * delegates to that factory, so it works only after setBeanFactory has been called.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

@CanInvoke
public class DefaultBeanAccessor implements BeanAccessor, BeanFactoryAware {

    private BeanFactory beanFactory;

    @Override
    public Object getBean(final String name) {
        return getBeanFactory().getBean(name);
    }

    @Override
    public BeanFactory getBeanFactory() {
        return beanFactory;
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        // When this is a Spring-managed bean, Spring calls this while initializing it.
        this.beanFactory = beanFactory;
    }
}
