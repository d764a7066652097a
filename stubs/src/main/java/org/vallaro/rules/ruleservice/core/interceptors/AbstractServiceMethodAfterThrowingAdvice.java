/*
 * Replacement (stand-in) for the rule services' after-throwing advice (org.vallaro, not served by any registry): it
 * turns a failure of the rules into what the service method returns. Written for 032.
 */
package org.vallaro.rules.ruleservice.core.interceptors;

import java.lang.reflect.Method;

public abstract class AbstractServiceMethodAfterThrowingAdvice<T> {

    public abstract T afterThrowing(Method interfaceMethod, Exception t, Object... args) throws Exception;
}
