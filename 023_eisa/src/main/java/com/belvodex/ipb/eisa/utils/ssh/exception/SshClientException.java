/*
 * Unchecked base exception for the SSH utilities, whose message can be a format template filled
 * from varargs.
 */
package com.belvodex.ipb.eisa.utils.ssh.exception;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SshClientException extends RuntimeException {

	private static final long serialVersionUID = 1273555698054209784L;

	public SshClientException(@Nonnull String message, @Nullable Object... arguments) {
		super(format(message, arguments));
	}

	public SshClientException(@Nonnull Throwable cause, @Nonnull String message, @Nullable Object... arguments) {
		// A null cause is rejected here with a NullPointerException.
		super(format(message, arguments), Objects.requireNonNull(cause, "Throwable cause should not be null"));
	}

	public SshClientException(@Nonnull Throwable cause) {
		super(Objects.requireNonNull(cause, "Throwable cause should not be null"));
	}

	/**
	 * The message is formatted only when arguments are non-null and non-empty, so format("Unable
	 * to execute [%s] command: ", "ls") gives "Unable to execute [ls] command: ", while a message
	 * with no arguments is returned unchanged.
	 */
	protected static String format(@Nonnull String message, @Nullable Object... arguments) {
		Objects.requireNonNull(message, "Message should not be null");
		return Objects.nonNull(arguments) && arguments.length > 0 ? String.format(message, arguments) : message;
	}
}
