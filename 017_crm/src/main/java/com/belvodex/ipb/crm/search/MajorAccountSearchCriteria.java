package com.belvodex.ipb.crm.search;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * What to search major accounts by: the start of the account id or of the name; an empty criterion does not restrict.
 */
@CanInvoke
@CanExtend
public class MajorAccountSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountId;

    private String accountName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
