/*
 * Runtime-retained marker annotation for types with no attributes, so its effect comes entirely
 * from code that checks for its presence reflectively.
 */
package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@CanInvoke
public @interface OnDemandAware {

}
