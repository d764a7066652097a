package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Returns class which will be used as a View Model for UI.
 * 
 * <p>
 * 
 * This annotation should be applied to methods.
 * 
 */
@Internal
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ViewModelType {

	/**
	 * @return Class that will be used as a View Model
	 */
	Class<?> value();
}
