/*
 * Unchecked exception that wraps the cause of a failed expression evaluation, as declared by
 * ExpressionLanguage.
 */
package com.belvodex.ipb.components.engine;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ExpressionEvaluationException extends RuntimeException {

	public ExpressionEvaluationException(Throwable cause) {
		super(cause);
	}

}
