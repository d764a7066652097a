/*
 * Collects decision evaluation entries in a mutable list that getEntries returns directly, so
 * callers add entries to it in place.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@CanInvoke
public class DecisionEvaluationResult {
	private List<DecisionEvaluationEntry> entries = new ArrayList<DecisionEvaluationEntry>();

	public List<DecisionEvaluationEntry> getEntries() {
		return entries;
	}

	/**
	 * Returns the first entry's live result map, or an immutable empty map when the list holds no
	 * entry.
	 */
	public Map<String, Object> getFirst() {
		return entries.size() > 0 ? entries.get(0).getResults() : Collections.<String,Object>emptyMap();
	}

	public static DecisionEvaluationResult empty() {
		return new DecisionEvaluationResult();
	}
}
