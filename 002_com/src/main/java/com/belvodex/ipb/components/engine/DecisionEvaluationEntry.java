/*
 * Holds one entry of a decision evaluation as a mutable name-to-value map that keeps insertion
 * order; callers fill it through getResults.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.LinkedHashMap;
import java.util.Map;

@CanInvoke
public class DecisionEvaluationEntry {
	private Map<String, Object> results = new LinkedHashMap<String, Object>();

	public Map<String, Object> getResults() {
		return results;
	}
}
