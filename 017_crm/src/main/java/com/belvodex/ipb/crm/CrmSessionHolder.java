/*
 * Keeps the account, customer and activity currently selected in a session, plus a cancellation
 * correlation id, as plain mutable fields set and read through accessors. Nothing ties the fields
 * together, so setting an account leaves the customer unchanged. createClone gives a second holder
 * with the same references, and toString renders the selected account and customer numbers as
 * text.
 */
package com.belvodex.ipb.crm;

import com.belvodex.ipb.bam.spring.SpringAppActivity;
import com.belvodex.ipb.base.PublicCloneable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;

import java.io.Serializable;

/**
 * This class keeps record of current context objects (account, customer, activity)
 * 
 */

@CanInvoke
@CanExtend
public class CrmSessionHolder implements Serializable, PublicCloneable {

    private static final long serialVersionUID = 1L;

    /**
     * May be null; createClone carries it over, but toString does not show it.
     */
    private Long baCancellationCorrelationId;

    private CustomerAccount currentAccount;
    private Customer currentCustomer;
    private SpringAppActivity activity;

    public CustomerAccount getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(CustomerAccount currentAccount) {
        this.currentAccount = currentAccount;
    }

    public Customer getCurrentCustomer() {
        return currentCustomer;
    }

    public void setCurrentCustomer(Customer currentCustomer) {
        this.currentCustomer = currentCustomer;
    }

    public SpringAppActivity getActivity() {
		return activity;
	}

	public void setActivity(SpringAppActivity activity) {
		this.activity = activity;
	}

	public Long getBaCancellationCorrelationId() {
        return baCancellationCorrelationId;
    }

    public void setBaCancellationCorrelationId(Long baCancellationCorrelationId) {
        this.baCancellationCorrelationId = baCancellationCorrelationId;
    }

    @Override
    public CrmSessionHolder createClone(){
        CrmSessionHolder result = new CrmSessionHolder();
        result.baCancellationCorrelationId = baCancellationCorrelationId;
        result.currentAccount = currentAccount;
        result.currentCustomer = currentCustomer;
        result.activity = activity;
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Current Account: ");
        if (currentAccount != null) {
            buf.append(currentAccount.getAccountNumber());
        } else {
            buf.append("**Not selected**");
        }
        buf.append("; Current Customer: ");
        if (currentCustomer != null) {
            buf.append(currentCustomer.getCustomerNumber());
        } else {
            buf.append("**Not Selected**");
        }
        return buf.toString();
    }

}
