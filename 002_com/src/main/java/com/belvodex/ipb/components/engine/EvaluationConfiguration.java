/*
 * Bundles an input object with a named context for expression evaluation. The one-argument
 * constructor leaves the context as an immutable empty map. The two-argument one stores the given
 * map as is, null included.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collections;
import java.util.Map;

@Internal
public class EvaluationConfiguration {
	private Object input;
	private Map<String, Object> context = Collections.emptyMap();

	public EvaluationConfiguration(Object input) {
		this.input = input;
	}

	public EvaluationConfiguration(Object input, Map<String, Object> context) {
		this.input = input;
		this.context = context;
	}

	public Object getInput() {
		return input;
	}

	public Map<String, Object> getContext() {
		return context;
	}
}
