/*
 * Holds one merge problem as an exception, a message code with parameters, or both. There are no
 * setters, and each constructor leaves the fields it does not take as null.
 */
package com.belvodex.ipb.crm.services.merge.customer;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class MergeConflict {
    private String messageCode;
    private Object[] messageParams;
    private Exception exception;

    public MergeConflict(Exception exception) {
        this.exception = exception;
    }

    public MergeConflict(String messageCode, Object[] messageParams) {
        this.messageCode = messageCode;
        this.messageParams = messageParams;
    }

    public MergeConflict(Exception exception, String messageCode, Object[] messageParams) {
        this.exception = exception;
        this.messageCode = messageCode;
        this.messageParams = messageParams;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessageCode() {
        return messageCode;
    }

    /**
     * Returns the same array passed to the constructor, so changes made through it are seen by
     * every holder of this conflict.
     */
    public Object[] getMessageParams() {
        return messageParams;
    }
}
