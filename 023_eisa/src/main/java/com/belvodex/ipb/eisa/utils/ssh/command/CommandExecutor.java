package com.belvodex.ipb.eisa.utils.ssh.command;

import javax.annotation.Nonnull;

/**
 * Runs a command on a remote host. Failures come back as CommandExecutionException, which is
 * unchecked, so callers are not forced to catch anything.
 */
public interface CommandExecutor {

	/**
	 * Executes given command on remote host
	 * @param command command to execute
	 * @return {@code ExecResult} instance containing execution result
	 * @throws com.belvodex.ipb.eisa.utils.ssh.exception.CommandExecutionException if any exception occurred
	 */
	@Nonnull
	ExecResult execute(@Nonnull String command);

	/**
	 * Executes given command on remote host
	 * @param command command to execute
	 * @param timeoutInSeconds timeout in seconds to wait for command execution
	 * @param retryIntervalInMillis retry interval in milliseconds
	 * @return {@code ExecResult} instance containing execution result
	 * @throws com.belvodex.ipb.eisa.utils.ssh.exception.CommandExecutionException if any exception occurred
	 */
	@Nonnull
	ExecResult execute(@Nonnull String command, int timeoutInSeconds, int retryIntervalInMillis);
}
