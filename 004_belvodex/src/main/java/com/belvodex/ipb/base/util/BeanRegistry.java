/*
 * Generic contract for taking in a map of named beans of type T in one call.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanExtend
@CanInvoke
public interface BeanRegistry<T> {
    void registerBeans(Map<String, T> steps);
}
