/*
 * Checked exception for single imports that carries either no detail or a wrapped cause; there is
 * no constructor that takes a message.
 */
package com.belvodex.ipb.crm.services.singleimport;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class SingleImportException extends Exception {
    private static final long serialVersionUID = 1L;

    public SingleImportException() {
        super();
    }

    public SingleImportException(Exception cause) {
        super(cause);
    }
}
