package com.belvodex.ipb.springframework.beans;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Tells the context of an intercepted call (null when the call has none).
 */
public abstract class AbstractBeanContextResolver {

    public abstract BeanContext getCurrentContext(MethodInvocation methodInvocation);
}
