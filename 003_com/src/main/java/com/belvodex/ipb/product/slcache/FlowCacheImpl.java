package com.belvodex.ipb.product.slcache;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.webflow.execution.RequestContextHolder;

/**
 * Keeps values in the flow scope of the current Web Flow request, so they live as long as the flow does. It needs an
 * active flow request (ShortLivedCacheImpl checks for one).
 */
@Internal
public class FlowCacheImpl implements FlowCache<String, Object> {

	@Override
	public void put(String key, Object value) {
		RequestContextHolder.getRequestContext().getFlowScope().put(key, value);
	}

	@Override
	public Object get(String key) {
		return RequestContextHolder.getRequestContext().getFlowScope().get(key);
	}
}
