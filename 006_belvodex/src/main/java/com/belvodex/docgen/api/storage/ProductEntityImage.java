package com.belvodex.docgen.api.storage;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the product code, root entity type and entity subtype
 * a generated document is meant for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.FIELD,ElementType.METHOD})
@CanInvoke
public @interface ProductEntityImage {
	// Only productCd is required; the other two default to empty strings. Runtime retention lets
	// the annotation be read by reflection.
	String productCd();
	String rootEntityType() default "";
	String entitySubtype() default "";
}
