/*
 * Replacement (stand-in) for the rule services' after-returning advice (org.vallaro, not served by any registry): it
 * turns what the rules returned into what the service method returns. Written for 001, 030 and 031.
 */
package org.vallaro.rules.ruleservice.core.interceptors;

import java.lang.reflect.Method;

public abstract class AbstractServiceMethodAfterReturningAdvice<T> {

    public abstract T afterReturning(Method interfaceMethod, Object result, Object... args) throws Exception;
}
