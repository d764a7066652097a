package com.belvodex.ipb.springframework.beans;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Tells the context of an intercepted call (null when the call has none).
 */
public abstract class AbstractBeanContextResolver {

    public abstract BeanContext getCurrentContext(MethodInvocation methodInvocation);

    /** The place of this resolver among the resolvers: the lower, the earlier. */
    public int getOrder() {
        return 0;
    }
}
