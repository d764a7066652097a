/*
 * Holds a message text together with the list of expressions used in it.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collections;
import java.util.List;

@Internal
public class ParameterizedMessage {

	private String message;
	private List<MessageExpressionDTO> expressions;

	/**
	 * The no-argument form leaves both the message and the expressions null.
	 */
	public ParameterizedMessage() {
	}

	public ParameterizedMessage(final String message, final List<MessageExpressionDTO> expressions) {
		this.message = message;
		this.expressions = expressions;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Returns an empty immutable list when no expressions were set, so callers can iterate without
	 * a null check.
	 */
	public List<MessageExpressionDTO> getExpressions() {
		if (this.expressions == null) {
			return Collections.emptyList();
		}
		return expressions;
	}
	
	

}
