/*
 * Runs a command on a remote host over a JSch exec channel and collects its standard output, error
 * output, exit status and elapsed time into an ExecResult. The public execute checks its arguments
 * and passes the command through the overridable transformCommand. It then borrows a Connection
 * from the ConnectionManager for the length of the call and hands it to the protected execute,
 * which opens the channel through getExecChannel and polls its streams. Failures from the channel,
 * its streams or the sleep are rethrown as CommandExecutionException.
 */
package com.belvodex.ipb.eisa.utils.ssh.command;

import com.belvodex.ipb.eisa.utils.ssh.Connection;
import com.belvodex.ipb.eisa.utils.ssh.ConnectionManager;
import com.belvodex.ipb.eisa.utils.ssh.exception.CommandExecutionException;
import com.belvodex.ipb.eisa.utils.ssh.exception.SshClientException;
import com.belvodex.istf.config.PropertyProvider;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSchException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCommandExecutor implements CommandExecutor {

	/**
	 * The property is read in milliseconds and turned into whole seconds by integer division, so
	 * 60000 gives 60 and 1500 gives 1; both defaults are read once, when the class loads.
	 */
	public static final int EXEC_TIMEOUT_DEFAULT = PropertyProvider.getProperty("ssh.exec.timeout", 60000) / 1000;
	public static final int EXEC_RETRY_INTERVAL_DEFAULT = PropertyProvider.getProperty("ssh.exec.retry.interval", 100);

	protected static final Logger LOGGER = LoggerFactory.getLogger(DefaultCommandExecutor.class);

	protected final ConnectionManager connectionManager;

	public DefaultCommandExecutor(ConnectionManager connectionManager) {
		this.connectionManager = connectionManager;
	}

	@Nonnull
	@Override
	public ExecResult execute(@Nonnull String command) {
		return execute(command, EXEC_TIMEOUT_DEFAULT, EXEC_RETRY_INTERVAL_DEFAULT);
	}

	@Nonnull
	@Override
	public ExecResult execute(@Nonnull String command, int timeoutInSeconds, int retryIntervalInMillis) {
		Objects.requireNonNull(command, "Command should not be null");
		if (timeoutInSeconds < 0) {
			throw new IllegalArgumentException("Timeout in seconds should be greater than 0");
		}
		if (retryIntervalInMillis < 0){
			throw new IllegalArgumentException("Retry interval in milliseconds should be greater than 0");
		}
		command = transformCommand(command);
		LOGGER.info("Executing [{}] command", command);
		// The try-with-resources closes the connection when the block exits, whether the command
		// returned or threw.
		try (Connection connection = connectionManager.getConnection()) {
			ExecResult result = execute(connection, command, timeoutInSeconds, retryIntervalInMillis);
			LOGGER.info("Command execution has been finished with result: {}", result);
			return result;
		}
	}

	/**
	 * Subclasses can override this to rewrite the command before it is logged and run; this
	 * version only rejects null.
	 */
	@Nonnull
	protected String transformCommand(@Nonnull String command) {
		return Objects.requireNonNull(command, "Command should not be null");
	}

	/**
	 * A timeout of 0 makes endTime equal startTime, so the polling loop never runs and the result
	 * holds empty output.
	 */
	protected ExecResult execute(@Nonnull Connection connection, @Nonnull String command, int timeoutInSeconds, int retryIntervalInMillis) {
		ChannelExec execChannel = getExecChannel(connection, command);
		Instant currentTime;
		Instant startTime = currentTime = Instant.now();
		Instant endTime = startTime.plusSeconds(timeoutInSeconds);
		try (InputStream in = execChannel.getInputStream();
		InputStream err = execChannel.getErrStream()) {
			// The streams are taken before the channel connects, so no early output is lost.
			execChannel.connect();
			ByteArrayOutputStream errorOutputBuilder = new ByteArrayOutputStream();
			ByteArrayOutputStream outputBuilder = new ByteArrayOutputStream();
			byte[] tmp = new byte[1024];
			// Poll both streams until the channel is closed and drained or the timeout expires
			while (currentTime.isBefore(endTime)) {
				while (in.available() > 0) {
					int i = in.read(tmp, 0, 1024);
					// A negative count from read means end of stream, so draining stops there.
					if (i < 0) {
						break;
					}
					outputBuilder.write(tmp, 0, i);
				}
				while (err.available() > 0) {
					int i = err.read(tmp, 0, 1024);
					if (i < 0) {
						break;
					}
					errorOutputBuilder.write(tmp, 0, i);
				}
				try {
					TimeUnit.MILLISECONDS.sleep(retryIntervalInMillis);
					currentTime = Instant.now();
				} catch (InterruptedException | RuntimeException e) {
					throw new CommandExecutionException(e, "Thread sleep has been failed");
				}
				// Output can arrive during the sleep, so the streams are checked again after
				// close; if bytes remain, another pass reads them.
				if (execChannel.isClosed()) {
					if ((in.available() == 0) && (err.available() == 0)) {
						break;
					}
				}
			}
			// The duration runs to the last timestamp taken after a sleep, so it can exceed the
			// real run time by up to one interval; both outputs are decoded as UTF-8.
			ExecResult result = new ExecResult(new String(outputBuilder.toByteArray(), StandardCharsets.UTF_8), new String(errorOutputBuilder.toByteArray(), StandardCharsets.UTF_8), execChannel.getExitStatus(), Duration.between(startTime, currentTime));
			// An exceeded timeout is only logged, and the partial output gathered so far is still
			// returned.
			if (currentTime.isAfter(endTime)) {
				LOGGER.warn("Command execution time has been exceeded {} seconds!", timeoutInSeconds);
			}
			return result;
		} catch (JSchException e) {
			throw new CommandExecutionException(e, "Unable to create exec channel connection");
		} catch (IOException e) {
			throw new CommandExecutionException(e, "Unable to execute [%s] command: ", command);
		} finally {
			// Runs on normal return, timeout and exception alike, so a channel still open after a
			// timeout is disconnected.
			if (!execChannel.isClosed()) {
				execChannel.disconnect();
			}
		}
	}

	@Nonnull
	protected ChannelExec getExecChannel(@Nonnull Connection connection, @Nonnull String command) {
		ChannelExec execChannel;
		try {
			// The result is cast to ChannelExec for the EXEC channel type, and the command is
			// given no input stream.
			execChannel = (ChannelExec) Objects.requireNonNull(connection, "Connection should not be null").getChannel(Connection.ChannelType.EXEC);
			execChannel.setCommand(Objects.requireNonNull(command, "Command should not be null"));
			execChannel.setInputStream(null);
			execChannel.setErrStream(System.err);
		} catch (SshClientException e) {
			throw new CommandExecutionException(e, "Unable to create exec channel connection");
		}
		return execChannel;
	}
}
