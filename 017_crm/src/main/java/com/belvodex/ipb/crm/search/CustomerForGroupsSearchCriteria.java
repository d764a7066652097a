package com.belvodex.ipb.crm.search;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * What to search the participants of a group by: the group number and a part of the customer name.
 */
@CanInvoke
@CanExtend
public class CustomerForGroupsSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupNumber;

    private String customerName;

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
