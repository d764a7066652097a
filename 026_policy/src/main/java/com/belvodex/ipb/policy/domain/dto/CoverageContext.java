/*
 * Wraps one coverage together with a mutable map of named attributes that callers read and write
 * by string key.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.Coverage;

import java.util.HashMap;
import java.util.Map;

@CanInvoke
public class CoverageContext {

	private Coverage coverage;
	private Map<String, Object> context = new HashMap<>();

	public CoverageContext(Coverage coverage) {
		this.coverage = coverage;
	}

	public CoverageContext(Coverage coverage, Map<String, Object> attributes) {
		this.coverage = coverage;
		// Copies the given entries into this context's own map, so later changes to the passed map
		// are not seen here. A null map throws.
		context.putAll(attributes);
	}

	public Coverage getCoverage() {
		return coverage;
	}

	public Object getAttribute(String attributeName) {
		// Returns null both for a missing key and for a key stored with a null value, because
		// HashMap allows both.
		return context.get(attributeName);
	}

	public void setAttribute(String paramName, Object value) {
		context.put(paramName, value);
	}

}
