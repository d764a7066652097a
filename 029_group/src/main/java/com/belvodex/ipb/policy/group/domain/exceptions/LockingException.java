package com.belvodex.ipb.policy.group.domain.exceptions;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.ValidationException;

import javax.annotation.Nonnull;

/**
 * Common base for bundle and quote lock failures. It extends ValidationException, so any handler
 * for validation errors also catches these.
 */
@CanExtend
public abstract class LockingException extends ValidationException {

	@Deprecated
	public LockingException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates ValidationException with specified message and status.
	 * 
	 * @param message message to attach with exception.
	 * @param status verification status of exception. Cannot be <code>null</code>.
	 * @param cause underlying cause of exception.
	 * 
	 */
	public LockingException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
		super(message, status, cause);
	}
}
