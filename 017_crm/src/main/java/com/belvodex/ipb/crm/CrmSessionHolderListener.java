/*
 * Callback contract for reacting when a customer or an account is selected, with each selection
 * reported either as the domain object or as its number string.
 */
package com.belvodex.ipb.crm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;

@CanInvoke
@CanExtend
public interface CrmSessionHolderListener {
    void selectedCustomer(Customer customer);

    void selectedCustomer(String customerNumber);

    void selectedAccount(CustomerAccount account);

    void selectedAccount(String accountNumber);

}
