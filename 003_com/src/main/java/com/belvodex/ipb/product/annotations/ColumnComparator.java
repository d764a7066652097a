/*
 * Runtime-retained annotation for types, itself marked CanInvoke, whose single required element
 * entityType holds an array of EntityType values that can be read by reflection.
 */
package com.belvodex.ipb.product.annotations;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.EntityType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@CanInvoke
public @interface ColumnComparator {

    public EntityType[] entityType();
}
