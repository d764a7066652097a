package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.BillingAccountDTO;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;
import com.belvodex.ipb.crm.services.CrmBillingAccountService;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing accounts of customers. No billing system is part of this program, so a customer has no billing accounts; a billing reference never resolves.
 */
@CanInvoke
@CanExtend
public class CrmBillingAccountServiceImpl implements CrmBillingAccountService {

    @Override
    public List<BillingAccountDTO> getBillingAccountInfoForCustomer(Customer customer) {
        return new ArrayList<BillingAccountDTO>();
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountInfoByCustomerNumber(String customerNumber) {
        return new ArrayList<BillingAccountDTO>();
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountInfoForAccount(CustomerAccount accountEntity) {
        return new ArrayList<BillingAccountDTO>();
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountsForPolicy(CrmPolicySummaryInfo crmPolicySummaryInfo) {
        return new ArrayList<BillingAccountDTO>();
    }
}
