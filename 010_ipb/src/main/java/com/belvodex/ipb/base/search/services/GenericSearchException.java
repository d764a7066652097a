/*
 * Checked exception for search failures; its four constructors pass message and cause straight to
 * Exception, and MultipleMatchesFoundException extends it for multiple matches.
 */
package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class GenericSearchException extends Exception {
    public GenericSearchException() {
    }

    public GenericSearchException(String message) {
        super(message);
    }

    public GenericSearchException(Throwable cause) {
        super(cause);
    }

    public GenericSearchException(String message, Throwable cause) {
        super(message, cause);
    }
}
