/*
 * Declares four lookups of BillingAccountDTO lists, keyed by a Customer, a customer number, a
 * CustomerAccount or a CrmPolicySummaryInfo.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.BillingAccountDTO;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;

import java.util.List;

@CanExtend @CanInvoke
public interface CrmBillingAccountService {
	
	/**
	 * The public abstract modifiers are implicit on interface methods and can be dropped without
	 * changing behavior.
	 */
	public abstract List<BillingAccountDTO> getBillingAccountInfoForCustomer (Customer customer);
	
	public abstract List<BillingAccountDTO> getBillingAccountInfoByCustomerNumber(String customerNumber);

	public abstract List<BillingAccountDTO> getBillingAccountInfoForAccount(CustomerAccount accountEntity);
	
	public abstract List<BillingAccountDTO> getBillingAccountsForPolicy(CrmPolicySummaryInfo crmPolicySummaryInfo);
	
}
