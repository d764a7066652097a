/*
 * Runtime-retained marker annotation for methods; it declares no elements, so reflection can only
 * test whether a method carries it.
 */
package com.belvodex.ipb.components.annotation;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Internal
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ViewModelCacheable {
}
