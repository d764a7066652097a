package com.belvodex.ipb.base.crm;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * The number and display name of a customer, for lists that need no more.
 */
@CanInvoke
public class CustomerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customerNumber;

    private String displayName;

    public CustomerInfo(String customerNumber, String displayName) {
        this.customerNumber = customerNumber;
        this.displayName = displayName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDisplayName() {
        return displayName;
    }
}
