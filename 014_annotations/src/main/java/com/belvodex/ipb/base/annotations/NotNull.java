package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for methods that should not be re-used with nulls.
 * <p>
 * Return value should be stored in constants and never nullified (same for
 * parameters - they should not be changed after entry unless local variable is
 * assigned).
 * <p>
 * If method or field is not marked as NotNull it means that it can be null any
 * time.
 */
@Target({ ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.SOURCE)
@Inherited
@CanInvoke
public @interface NotNull {

}
