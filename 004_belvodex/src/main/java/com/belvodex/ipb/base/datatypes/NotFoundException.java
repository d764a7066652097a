/*
 * ValidationException subtype for a lookup that found nothing; every constructor forwards its
 * arguments unchanged to the parent.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
public class NotFoundException extends ValidationException {

	private static final long serialVersionUID = -2631526777199303569L;

	@Deprecated
	public NotFoundException(@Nonnull String message, @Nullable Throwable cause, @Nonnull String errorCode) {
		super(message, cause, errorCode);
	}

	@Deprecated
	public NotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	@Deprecated
	public NotFoundException(ResultStatus status, Throwable cause) {
		super(status, cause);
	}

	@Deprecated
	public NotFoundException(ResultStatus status) {
		super(status);
	}

	/**
	 * The only constructor not deprecated, taking a structured Message alongside the ResultStatus.
	 */
	public NotFoundException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
        super(message, status, cause);
    }
}
