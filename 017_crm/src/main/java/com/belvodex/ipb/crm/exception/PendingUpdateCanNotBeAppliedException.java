/*
 * A checked exception that carries a customer number along with the usual message and optional
 * cause; the two-argument constructor delegates with a null cause.
 */
package com.belvodex.ipb.crm.exception;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class PendingUpdateCanNotBeAppliedException extends Exception {
    private static final long serialVersionUID = 7235460752214165358L;

    /**
     * Set only by the constructor and never changed afterwards; it is null if the caller passes
     * null.
     */
    private String customerNumber;

    public PendingUpdateCanNotBeAppliedException(String customerNumber, String message) {
        this(customerNumber, message, null);
    }

    public PendingUpdateCanNotBeAppliedException(String customerNumber, String message, Throwable cause) {
        super(message, cause);
        this.customerNumber = customerNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }
}
