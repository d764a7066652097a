/*
 * Replacement (stand-in) for the rule services' before advice (org.vallaro, not served by any registry). Written for
 * 032.
 */
package org.vallaro.rules.ruleservice.core.interceptors;

import java.lang.reflect.Method;

public interface ServiceMethodBeforeAdvice {

    void before(Method interfaceMethod, Object proxy, Object... args) throws Throwable;
}
