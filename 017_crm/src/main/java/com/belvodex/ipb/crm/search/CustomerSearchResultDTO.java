package com.belvodex.ipb.crm.search;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dto.BaseDTO;

/**
 * One customer found by a search: its number, type and display name.
 */
@CanInvoke
@CanExtend
public class CustomerSearchResultDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String customerNumber;

    private String customerType;

    private String displayValue;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }
}
