/*
 * Declares a filter that takes a map of component infos keyed by string plus an untyped context
 * object, and returns a map of the same type.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.Map;

@CanInvoke
@CanExtend
public interface InstanceListFilter {

    Map<String, ComponentInfo> filter(Map<String, ComponentInfo> input, Object filterContext);
}
