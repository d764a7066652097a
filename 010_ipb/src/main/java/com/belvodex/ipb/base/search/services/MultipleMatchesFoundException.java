package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Exception thrown by search methods with "Single" in the name to indicate that
 * more than one match was found.
 */
@CanInvoke
public class MultipleMatchesFoundException extends GenericSearchException {
    /**
     * This is a GenericSearchException, so handlers for that type also catch it. Catch this one
     * first to handle multiple matches separately.
     */
    public MultipleMatchesFoundException() {
    }

    public MultipleMatchesFoundException(String message) {
        super(message);
    }

    public MultipleMatchesFoundException(Throwable cause) {
        super(cause);
    }

    public MultipleMatchesFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
