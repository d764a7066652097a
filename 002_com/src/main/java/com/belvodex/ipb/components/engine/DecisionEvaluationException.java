/*
 * Unchecked exception for decision evaluation failures; its only constructor takes a message and
 * the underlying cause.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class DecisionEvaluationException extends RuntimeException {

	public DecisionEvaluationException(String message, Throwable cause) {
		super(message, cause);
	}
}
