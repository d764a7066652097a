/*
 * Replacement (stand-in) for the rule services' after-interceptor annotation (org.vallaro, not served by any
 * registry): the advices run, in order, on what a service method returns or throws. Written for 001, 030 and 031.
 */
package org.vallaro.rules.ruleservice.core.interceptors.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceCallAfterInterceptor {

    Class<?>[] value();
}
