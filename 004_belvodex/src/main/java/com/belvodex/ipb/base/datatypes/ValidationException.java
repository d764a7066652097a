/*
 * Exception for failed business validations. Every constructor forwards to the ProcessingException
 * constructor with the same parameters, so the handling of message, code, status and cause lives
 * there.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Exception is thrown as a result of business validations
 * 
 */
@CanInvoke
public class ValidationException extends ProcessingException {

    private static final long serialVersionUID = -2359469975256964298L;

    public ValidationException(@Nonnull String message, @Nullable Throwable cause, @Nonnull String errorCode) {
        super(message, cause, errorCode);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationException(ResultStatus status, Throwable cause) {
        super(status, cause);
    }

    public ValidationException(ResultStatus status) {
        super(status);
    }

    /**
     * ValidationExceptionBuilder.createException uses this form, passing the builder's main
     * message and a status holding its detailed messages.
     */
    public ValidationException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
        super(message, status, cause);
    }
}
