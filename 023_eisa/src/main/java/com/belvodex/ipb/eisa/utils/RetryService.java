package com.belvodex.ipb.eisa.utils;

import com.github.rholder.retry.RetryException;
import com.github.rholder.retry.Retryer;
import com.github.rholder.retry.RetryerBuilder;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.StopStrategy;
import com.github.rholder.retry.WaitStrategies;
import com.github.rholder.retry.WaitStrategy;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Retry mechanism which will repeat method invocation in case of exception or false result of predicate.
 * For the single supplier call do not pass predicate: the result will be passed if it equals {@code Boolean.TRUE}
 */
public class RetryService {
	private static final Logger LOGGER = LoggerFactory.getLogger(RetryService.class);
	public static StopStrategy stopStrategyWithAttempt = StopStrategies.stopAfterAttempt(5);
	public static WaitStrategy fixedWaitStrategy = WaitStrategies.fixedWait(2, TimeUnit.SECONDS);

	/**
	 * Most common method. Result will be validated by the given predicate. Will be executed with {@link RetryService#stopStrategyWithAttempt} stop
	 * and {@link RetryService#fixedWaitStrategy} wait strategies with 2 seconds between restarts
	 */
	public static <T> T run(Predicate<T> predicate, Supplier<T> supplier) {
		return run(predicate, supplier, stopStrategyWithAttempt, fixedWaitStrategy);
	}

	/**
	 * Method for operations without return value.
	 * @param predicate defines restart conditions based on true/false. True if ok.
	 * Restart will also be performed in case of any exception
	 */
	public static <T> T run(Predicate<T> predicate) {
		return run(predicate, (Supplier<T>) () -> null);
	}

	/**
	 * Method for operations without return value
	 * @param predicate defines restart conditions based on true/false. True if ok.
	 * Restart will also be performed in case of any exception
	 * @param stopStrategy allows to define definite amount  of actions (5 attempts by default)
	 * @param waitStrategy allows to define pauses between actions (2 seconds by default)
	 */
	public static <T> T run(Predicate<T> predicate, StopStrategy stopStrategy, WaitStrategy waitStrategy) {
		return run(predicate, () -> null, stopStrategy, waitStrategy);
	}


	/**
	 * Will retry the method supplier until the result is {@code Boolean.TRUE}. Or according to strategy params in {@link RetryerBuilder}
	 */
	public static <T> T run(Supplier<T> supplier) {
		return run(bool -> Objects.equals(bool, Boolean.TRUE), supplier, stopStrategyWithAttempt, fixedWaitStrategy);
	}

	/**
	 * Can be used for custom {@link Retryer}
	 */
	public static <T> T run(Supplier<T> supplier, Retryer<T> retry) {
		return call(retry, supplier);
	}
	
	/**
	 * Main method. Can be configured by custom {@link Predicate}, {@link StopStrategy} and {@link WaitStrategy}
	 */
	public static <T> T run(Predicate<T> predicate, Supplier<T> supplier, StopStrategy stopStrategy, WaitStrategy waitStrategy) {
		Retryer<T> retry = RetryerBuilder.<T>newBuilder()
				.retryIfResult(result -> Objects.equals(predicate.test(result), false))
				.withStopStrategy(stopStrategy)
				.withWaitStrategy(waitStrategy)
				.retryIfRuntimeException()
				.build();
		return call(retry, supplier);
	}

	private static <T> T call(Retryer retry, Supplier<T> supplier) {
		try {
			LOGGER.info("Start retrying");
			return (T) retry.call(supplier::get);
		} catch (ExecutionException | RetryException e) {
			LOGGER.info("Unexpected exception during retrying", e);
			throw new RuntimeException("Exception during retry performing", e);
		} finally {
			LOGGER.info("Request retrying has been finished");
		}
	}

}
