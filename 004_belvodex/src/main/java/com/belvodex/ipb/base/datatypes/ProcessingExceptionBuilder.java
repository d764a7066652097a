package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

/**
 * This entity is intended to simplify the building of {@link ProcessingException}.
 *
 */
@CanInvoke
public class ProcessingExceptionBuilder {
    private String code;
    private String message;
    private String context;
    private Message.Severity severity;
    private List<Message> detailedMessages;
    private Throwable cause;

    /**
     * Sets exception message and default severity of the main message ({@link Message.Severity#ERROR})
     *
     * @param message
     */
    public ProcessingExceptionBuilder(String message) {
        // Passes a null code and cause. A call such as new ProcessingExceptionBuilder("x", null)
        // does not compile, because it matches both the (String, Throwable) and (String, String)
        // constructors.
        this(null, message, null);
    }

    /**
     * Sets exception message, cause and default severity of the main message ({@link Message.Severity#ERROR})
     *
     * @param message
     * @param cause
     */
    public ProcessingExceptionBuilder(String message, Throwable cause) {
        this(null, message, cause);
    }

    /**
     * Sets exception error code and message and default severity of the main message ({@link Message.Severity#ERROR})
     *
     * @param code
     * @param message
     */
    public ProcessingExceptionBuilder(String code, String message) {
        this(code, message, null);
    }

    /**
     * Sets exception error code and message and default severity of the main message ({@link Message.Severity#ERROR})
     *
     * @param code
     * @param message
     * @param cause
     */
    public ProcessingExceptionBuilder(String code, String message, Throwable cause) {
        // Every constructor ends here. Severity starts as ERROR and the detail list starts empty,
        // so build() works with no further calls.
        this.code = code;
        this.message = message;
        this.cause = cause;
        this.detailedMessages = new ArrayList<>();
        this.severity = Message.Severity.ERROR;
    }

    public ProcessingExceptionBuilder withCode(String code) {
        this.code = code;
        return this;
    }

    public ProcessingExceptionBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public ProcessingExceptionBuilder withContext(String context) {
        this.context = context;
        return this;
    }

    public ProcessingExceptionBuilder withSeverity(Message.Severity severity) {
        this.severity = severity;
        return this;
    }

    public ProcessingExceptionBuilder withDetailedMessage(final String code, final String message, final Message.Severity severity) {
        return withDetailedMessage(ResultStatus.createMessage(code, message, severity));
    }

    public ProcessingExceptionBuilder withDetailedErrorMessage(final String code, final String message) {
        return withDetailedMessage(ResultStatus.createMessage(code, message, Message.Severity.ERROR));
    }

    /**
     * Messages are kept in insertion order, and a null is stored as given.
     */
    public ProcessingExceptionBuilder withDetailedMessage(Message message) {
        detailedMessages.add(message);
        return this;
    }

    public ProcessingExceptionBuilder withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    /**
     * Reads the current state, so the builder can be reused. Every exception built from it shares
     * the same detail Message instances.
     */
    public ProcessingException build() {
        ResultStatus status = createResultStatus();
        Message exceptionMessage = createMessage();
        return createException(status, exceptionMessage, cause);
    }

    // Main Message of Exception
    protected Message createMessage() {
        Message exceptionMessage = ResultStatus.createMessage(code, message, severity);
        exceptionMessage.setContext(context);
        return exceptionMessage;
    }

    // Detailed messages of ResultStatus
    protected ResultStatus createResultStatus() {
        ResultStatus status = new ResultStatus();
        for (Message detailMessage : detailedMessages) {
            status.addMessage(detailMessage);
        }
        return status;
    }

    /**
     * Subclasses override this to choose the exception type. build() returns whatever this
     * returns.
     */
    protected ProcessingException createException(ResultStatus status, Message exceptionMessage, Throwable cause) {
        return new ProcessingException(exceptionMessage, status, cause);
    }
}
