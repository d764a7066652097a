/*
 * Exception for failed security checks. Every constructor passes its arguments unchanged to
 * ProcessingException; the non-deprecated form takes a main Message, a ResultStatus and an
 * optional cause.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nonnull;

/**
 * Validation exception related to security checks
 * 
 */
@CanInvoke
public class SecurityValidationException extends ProcessingException {

    @Deprecated
    public SecurityValidationException(ResultStatus status) {
        super(status);
    }

    @Deprecated
    public SecurityValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SecurityValidationException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
        super(message, status, cause);
    }
}
