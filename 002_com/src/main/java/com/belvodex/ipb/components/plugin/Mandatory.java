/*
 * Type annotation kept at runtime. When the requested plugin interface carries it,
 * PluginManagerImpl turns a missing plugin into IllegalArgumentException.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Internal
public @interface Mandatory {
}
