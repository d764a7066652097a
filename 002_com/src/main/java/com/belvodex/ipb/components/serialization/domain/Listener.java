/*
 * Generic pair of hooks, before and after, each given a context of type T.
 */
package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface Listener<T> {
	void before(T context);

	void after(T context);
}
