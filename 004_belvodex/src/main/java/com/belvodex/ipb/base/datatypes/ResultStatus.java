/*
 * Collects messages produced by a process run and derives the overall outcome from their
 * severities. addMessage appends to a list that is created on first use, and getMessageList,
 * getStatus, isSuccessful and getMessagesAsString all read through that list. The static factories
 * build one Message from a code, a text and a severity, or wrap such a message in a new status.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Presents information about the process execution.
 *
 * 
 */
@CanInvoke
public class ResultStatus implements Serializable {

    private static final long serialVersionUID = 6189015727648288687L;

    /**
     * Stays null until the first addMessage call, so readers go through getMessageList, which
     * turns null into an empty list.
     */
    private List<Message> messageList;
    private String contextDescription;

    public List<Message> getMessageList() {
        if (messageList != null) {
            // The view is read-only, so callers can't add or remove messages except through
            // addMessage.
            return Collections.unmodifiableList(messageList);
        } else {
            return Collections.emptyList();
        }

    }

    public void addMessage(Message message) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(message);
    }

    /**
     * Scans messages in order: an ERROR or null-severity message gives Failure and stops the scan,
     * while WARN raises Success to SuccessWithWarnings. Any other severity leaves the result as it
     * is. For example, [WARN, ERROR] gives Failure, and an empty status gives Success.
     */
    public ResultStatusType getStatus() {
        ResultStatusType result = ResultStatusType.Success;
        for (Message msg : getMessageList()) {
            if (Message.Severity.ERROR.equals(msg.getSeverity()) || msg.getSeverity() == null) {
                result = ResultStatusType.Failure;
                break;
            } else if (Message.Severity.WARN.equals(msg.getSeverity())) {
                result = ResultStatusType.SuccessWithWarnings;
            }
        }
        return result;
    }

    public boolean isSuccessful() {
        ResultStatusType resultStatusType = getStatus();
        // Warnings alone still count as success; only a Failure result returns false.
        if (ResultStatusType.Success.equals(resultStatusType) || ResultStatusType.SuccessWithWarnings.equals(resultStatusType)) {
            return true;
        }
        return false;

    }

    /**
     * Joins the message texts with ", " and adds no trailing separator: texts "a" and "b" give "a,
     * b", and an empty status gives "".
     */
    public String getMessagesAsString() {
        List<Message> messages = getMessageList();
        StringBuilder result = new StringBuilder();

        Iterator<Message> messageIterator = messages.iterator();
        while (messageIterator.hasNext()) {
            Message message = messageIterator.next();
            result.append(message.getMessage());
            if (messageIterator.hasNext()) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    public static ResultStatus getInstanceWithErrorMessage(String code, String message) {
        return getInstanceWithMessage(code, message, Message.Severity.ERROR);
    }

    public static ResultStatus getInstanceWithMessage(String code, String message, Message.Severity severity) {
        ResultStatus errorStatus = new ResultStatus();
        errorStatus.addMessage(createMessage(code, message, severity));
        return errorStatus;
    }

    /**
     * Sets only the code, the severity and the text; the context is left for callers such as
     * ProcessingExceptionBuilder to set.
     */
    public static Message createMessage(String code, String message, Message.Severity severity) {
        Message msg = new Message();
        msg.setCode(code);
        msg.setSeverity(severity);
        msg.setMessage(message);
        return msg;
    }

    public String getContextDescription() {
        return contextDescription;
    }

    public void setContextDescription(String contextDescription) {
        this.contextDescription = contextDescription;
    }
}
