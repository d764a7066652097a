package com.belvodex.ipb.policy.group.domain.exceptions;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.lock.PessimisticLockException;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public class QuoteLockingException extends LockingException {

	/**
	 * This form takes a plain text message and the pessimistic lock failure as its cause. Prefer
	 * the Message and ResultStatus constructor, which requires a non-null status.
	 */
	@Deprecated
	public QuoteLockingException(String message, PessimisticLockException ple) {
		super(message, ple);
	}

	/**
	 * Creates ValidationException with specified message and status.
	 * 
	 * @param message message to attach with exception.
	 * @param status verification status of exception. Cannot be <code>null</code>.
	 * @param cause underlying cause of exception.
	 * 
	 */
	public QuoteLockingException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
		super(message, status, cause);
	}
}
