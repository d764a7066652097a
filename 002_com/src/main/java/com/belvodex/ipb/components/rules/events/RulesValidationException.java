/*
 * Exception for rule validation failures; every constructor passes its arguments unchanged to
 * ProcessingException.
 */
package com.belvodex.ipb.components.rules.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;

import javax.annotation.Nonnull;

@CanInvoke
public class RulesValidationException extends ProcessingException {
	
	/**
	 * Fixed serialization version for serialized instances of this exception.
	 */
	private static final long serialVersionUID = 1L;

	@Deprecated
	public RulesValidationException(ResultStatus status) {
		super(status);
	}

	@Deprecated
	public RulesValidationException(String message, Throwable cause) {
		super(message, cause);
	}
	
	@Deprecated
	public RulesValidationException(ResultStatus status, Throwable cause) {
		super(status, cause);
	}

	public RulesValidationException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
		super(message, status, cause);
	}

}
