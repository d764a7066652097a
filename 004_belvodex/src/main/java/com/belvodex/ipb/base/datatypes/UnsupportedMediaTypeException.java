/*
 * A ValidationException for media types that aren't supported. Each constructor forwards unchanged
 * to the ValidationException constructor of the same shape. The deprecated forms take a plain
 * message, an error code or a ResultStatus, and the remaining form takes a main Message, a status
 * and a cause.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Thrown when the media type isn't supported
 * 
 */
@CanInvoke
public class UnsupportedMediaTypeException extends ValidationException {

    /**
     * Fixed serialization id; changing it stops instances serialized with the current value from
     * deserializing.
     */
    private static final long serialVersionUID = -2631526777199303569L;

    @Deprecated
    public UnsupportedMediaTypeException(@Nonnull String message, @Nullable Throwable cause, @Nonnull String errorCode) {
        super(message, cause, errorCode);
    }

    @Deprecated
    public UnsupportedMediaTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    @Deprecated
    public UnsupportedMediaTypeException(ResultStatus status, Throwable cause) {
        super(status, cause);
    }

    @Deprecated
    public UnsupportedMediaTypeException(ResultStatus status) {
        super(status);
    }

    public UnsupportedMediaTypeException(@Nonnull Message message, @Nonnull ResultStatus status, Throwable cause) {
        super(message, status, cause);
    }
}
