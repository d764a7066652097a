/*
 * An unchecked exception for quote state errors that carries only a message.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class IllegalQuoteStateException extends RuntimeException {
    public IllegalQuoteStateException(String message) {
        super(message);
    }
}
