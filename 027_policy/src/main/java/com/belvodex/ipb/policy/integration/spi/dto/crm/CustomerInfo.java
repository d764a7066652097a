package com.belvodex.ipb.policy.integration.spi.dto.crm;

import com.belvodex.ipb.base.datatypes.Address;

import java.io.Serializable;

/**
 * A customer of a policy as the policy side sees it: its number, the agency it belongs to and its address.
 */
public class CustomerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String customerNumber;
    private final String agencyNumber;
    private final Address address;

    public CustomerInfo() {
        this(null, null, null);
    }

    public CustomerInfo(String customerNumber, String agencyNumber, Address address) {
        this.customerNumber = customerNumber;
        this.agencyNumber = agencyNumber;
        this.address = address;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getAgencyNumber() {
        return agencyNumber;
    }

    public Address getAddress() {
        return address;
    }
}
