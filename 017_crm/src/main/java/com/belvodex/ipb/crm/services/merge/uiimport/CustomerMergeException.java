/*
 * Checked exception for customer merge failures, raised either without detail or wrapping another
 * exception.
 */
package com.belvodex.ipb.crm.services.merge.uiimport;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class CustomerMergeException extends Exception {

    /** Serial version ID.  */
    private static final long serialVersionUID = 1L;

    public CustomerMergeException() {
        // nothing to do
    }

    /**
     * Keeps the given exception as the cause.
     */
    public CustomerMergeException(Exception e) {
        super(e);
    }
}
