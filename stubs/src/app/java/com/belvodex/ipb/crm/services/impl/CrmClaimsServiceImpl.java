package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.ClaimSummaryDTO;
import com.belvodex.ipb.crm.services.claims.CrmClaimsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Claims of customers. No claims system is part of this program, so a customer has no claims; a claim reference never resolves.
 */
@CanInvoke
@CanExtend
public class CrmClaimsServiceImpl implements CrmClaimsService {

    @Override
    public List<ClaimSummaryDTO> getCustomerClaimsInfo(Customer customer) {
        return new ArrayList<ClaimSummaryDTO>();
    }

    @Override
    public List<ClaimSummaryDTO> getClaimsInfoByCustomerNumber(String customerNumber) {
        return new ArrayList<ClaimSummaryDTO>();
    }

    @Override
    public List<ClaimSummaryDTO> getAccountClaimsInfo(CustomerAccount customerAccount) {
        return new ArrayList<ClaimSummaryDTO>();
    }

    @Override
    public List<ClaimSummaryDTO> getClaimsInfoByCustomerNumbers(List<String> customerNumbers) {
        return new ArrayList<ClaimSummaryDTO>();
    }
}
