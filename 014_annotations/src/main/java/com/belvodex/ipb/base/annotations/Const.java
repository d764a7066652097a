package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation 'Const' should be applied to the parameter or method's return value in case if they are
 * passed to the execution in <b>unmodifiable</b> state.
 * For example
 * public @Const List<String> getList()
 * 
 * public Object getAt(@Const Integer index)
 *
 * It also might be applied to the methods or parameters/return value of overridden methods.
 */
@Target({ ElementType.PARAMETER, ElementType.METHOD })
@Retention(RetentionPolicy.SOURCE)
@Inherited
@CanInvoke
public @interface Const {

}
