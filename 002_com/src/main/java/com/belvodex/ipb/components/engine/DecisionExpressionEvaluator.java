/*
 * Decides whether an expression matches, given the input and context held in an
 * EvaluationConfiguration.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface DecisionExpressionEvaluator {
	Boolean matchesEntry(String expression, EvaluationConfiguration configuration);
}
