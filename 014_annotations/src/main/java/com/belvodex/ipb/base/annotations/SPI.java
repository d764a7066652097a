package com.belvodex.ipb.base.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that identifies classes as instances of Service Provider
 * Interface. It helps to distinguish ProviderDelegates and other
 * extension-based logic from the application code.
 */
@Documented
@Target(value = { ElementType.TYPE })
@Retention(value = RetentionPolicy.CLASS)
public @interface SPI {

}
