/*
 * Evaluates an expression string against a data map, returning either a raw Object or a value of
 * the requested type.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

@Internal
public interface ExpressionLanguage {
	Object eval(String expr, Map<String, Object> data) throws ExpressionEvaluationException;

	<T> T eval(String expr, Map<String, Object> data, Class<T> type) throws ExpressionEvaluationException;
}
