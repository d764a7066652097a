package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface OrderingStrategy {

	/**
	 * Receives the same context type that compare takes, so per-product state can be prepared from
	 * it.
	 */
	public void initialize(SerializationOrderingContext context);

	/**
	 * Compares its two arguments for order according to the current
	 * strategy
	 */
	public int compare(SerializationOrderingContext context, Object o1, Object o2);
}
