/*
 * Replacement (stand-in) for the rule services' AnyType marker (org.vallaro, not served by any registry): the
 * parameter accepts a value of any type. Written for 001, 030 and 031.
 */
package org.vallaro.rules.ruleservice.core.interceptors;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnyType {
}
