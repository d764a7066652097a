package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

/**
 * Allows to track the policy status log.
 * 
 * @see com.belvodex.ipb.policy.domain.PolicyStatus
 */
@Internal
public class StatusHistory implements Serializable {

	public static final String STATUS_DELIMITER = ";";
	private Deque<PolicyStatus> statusLog = new ArrayDeque<>();

	public StatusHistory() {
	}

	/**
	 * Copies the list. ArrayDeque rejects null elements, and a null list throws.
	 */
	public StatusHistory(List<PolicyStatus> statusLog) {
		this.statusLog = new ArrayDeque<>(statusLog);
	}

	/**
	 * Returns the log of policy statuses.
	 * 
	 * @return the log of policy statuses.
	 */
	public List<PolicyStatus> getStatusLog() {
		// Returns a read-only snapshot, so callers cannot change the internal log.
		return Collections.unmodifiableList(new ArrayList<>(statusLog));
	}

	/**
	 * Adds new status to the log. Skips consecutive statuses of the same type
	 * (XXXX => YYYY => YYYY => XXXX => ...)
	 * 
	 * @param newStatus
	 *            new status
	 */
	public void addStatusToLog(PolicyStatus newStatus) {
		if (newStatus == null) {
			return;
		}
		// Time-based statuses are never logged, and the assertion throws if one is passed.
		Assert.isTrue(!newStatus.isTimeBased());
		if (statusLog.size() > 0) {
			PolicyStatus lastStatus = statusLog.getLast();
			// Only a repeat of the last entry is skipped. Earlier repeats are kept.
			if (newStatus == lastStatus) {
				return;
			}
		}
		statusLog.addLast(newStatus);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		StatusHistory that = (StatusHistory) o;

		// Comparison depends on order: the same statuses in a different order are not equal.
		return statusLog != null ? Arrays.equals(statusLog.toArray(), that.statusLog.toArray()) : that.statusLog == null;

	}

	@Override
	public int hashCode() {
		return statusLog != null ? Arrays.hashCode(statusLog.toArray()) : 0;
	}

	@Override
	public String toString() {
		return statusLog.stream().map(Enum::name).collect(Collectors.joining(STATUS_DELIMITER));
	}

	/**
	 * Returns the log of policy statuses as a string not exceeding {@code limit} 
	 * characters in size. If {@code limit} is not sufficient to hold the last status, 
	 * blank string is returned.
	 *
	 * @param limit maximum length of the string to be returned
	 * @return the log of policy statuses
	 */
	public String toString(int limit) {
		// The first check guarantees that the newest status fits within limit.
		if (limit <= 0 || statusLog.size() == 0 || statusLog.getLast().name().length() > limit) {
			return "";
		}
		if (statusLog.size() == 1) {
			return statusLog.getFirst().name();
		}
		Deque<String> log = new ArrayDeque<>(statusLog.size());
		// Starts one delimiter below zero because the first code has no delimiter before it. For
		// names of 5 and 4 characters with limit 9, the total goes -1+6=5, then 5+5=10 > 9, so
		// only the newest is kept.
		int totalLength = -STATUS_DELIMITER.length();
		// Walks from newest to oldest and stops at the first status that does not fit. The newest
		// statuses win, and addFirst keeps them in chronological order.
		for (Iterator<PolicyStatus> iter = statusLog.descendingIterator(); iter.hasNext();) {
			PolicyStatus status = iter.next();
			String statusCode = status.name();
			totalLength += statusCode.length() + STATUS_DELIMITER.length();
			if (totalLength > limit) {
				break;
			}
			log.addFirst(statusCode);
		}
		return log.stream().collect(Collectors.joining(STATUS_DELIMITER));
	}

}
