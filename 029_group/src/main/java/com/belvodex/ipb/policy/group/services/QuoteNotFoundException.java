/*
 * Unchecked exception, so methods can throw it without declaring it in a throws clause.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class QuoteNotFoundException extends RuntimeException {
    /**
     * Passes the message straight to RuntimeException and keeps no cause.
     */
    public QuoteNotFoundException(String message) {
        super(message);
    }
}
