package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation mark entity as deprecated, to let developers know it
 * will be removed, or merged with another one, so they avoid using it.
 * <br>
 * If present, optional value should contain hint to alternative that should be used instead
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
@CanInvoke
public @interface PFDeprecated {

    String value() default "";

}
