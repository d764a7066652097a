/*
 * Unchecked exception carrying a ResultStatus and optionally one Message. The string constructors
 * build a status holding a single error message. The status constructors join that status's
 * messages into the exception text. The Message constructor keeps the Message, whose text, code,
 * severity and context then take priority in the getters.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;


@CanInvoke
@CanExtend
public class ProcessingException extends RuntimeException {
	private ResultStatus resultStatus;
	private Message message;

	public ProcessingException(@Nonnull String message, @Nullable Throwable cause, @Nonnull String errorCode) {
		super(message, cause);
		resultStatus = ResultStatus.getInstanceWithErrorMessage(errorCode, message);
	}

	public ProcessingException(@Nonnull String message, @Nullable Throwable cause) {
		super(message, cause);
		// Without an error code the status gets an empty code.
		resultStatus = ResultStatus.getInstanceWithErrorMessage("", message);
	}

	public ProcessingException(ResultStatus status) {
		// getMessages joins message texts with "; ", so two messages give "A; B" and an empty list
		// gives an empty message.
		super(getMessages(status));
		resultStatus = status;
	}

	public ProcessingException(ResultStatus status, Throwable cause) {
		super(getMessages(status), cause);
		resultStatus = status;
	}

	public ProcessingException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
		// Only the cause goes to the parent, so super.getMessage() would be the cause's toString;
		// getMessage() returns the Message text instead.
		super(cause);
		this.message = message;
		resultStatus = status;
	}

	public ResultStatus getResultStatus() {
		return resultStatus;
	}

	private static String getMessages(ResultStatus status) {
		StringBuilder buff = new StringBuilder();
		status.getMessageList();
		String separator = "";
		for (Message msg : status.getMessageList()) {
			buff.append(separator).append(msg.getMessage());
			separator = "; ";
		}
		return buff.toString();
	}

	@Override
	public String getMessage() {
		return message != null ? message.getMessage() : super.getMessage();
	}

	public String getCode() {
		// Returns an empty string when the Message has no code and null when there is no Message,
		// so callers can tell the two apart.
		if (message != null) {
			return message.getCode() != null ? message.getCode() : "";
		}
		return null;
	}

	public Message.Severity getSeverity() {
		return message != null ? message.getSeverity() : null;
	}

	public String getContext() {
		return message != null ? message.getContext() : null;
	}

	public List<Message> getDetailedMessages() {
		// Lists the status's messages, not the single Message field.
		return getResultStatus().getMessageList();
	}
}
