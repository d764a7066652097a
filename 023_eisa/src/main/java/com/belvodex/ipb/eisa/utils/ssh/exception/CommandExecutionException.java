/*
 * Carries a failure to run a remote command, with a message formatted as in SshClientException and
 * an optional cause.
 */
package com.belvodex.ipb.eisa.utils.ssh.exception;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CommandExecutionException extends SshClientException {

	private static final long serialVersionUID = -1652642136293193552L;

	public CommandExecutionException(@Nonnull String message, @Nullable Object... arguments) {
		super(message, arguments);
	}

	/**
	 * The message is formatted by the superclass first, and the cause is attached afterwards
	 * through initCause.
	 */
	public CommandExecutionException(@Nonnull Throwable cause, @Nonnull String message, @Nullable Object... arguments) {
		super(message, arguments);
		initCause(cause);
	}

	public CommandExecutionException(@Nonnull Throwable cause) {
		super(cause);
	}
}
