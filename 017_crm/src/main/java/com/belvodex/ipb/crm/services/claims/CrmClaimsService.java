/*
 * Declares claim summary lookups that return ClaimSummaryDTO lists for a customer entity, a single
 * customer number, a customer account or a batch of customer numbers.
 */
package com.belvodex.ipb.crm.services.claims;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.ClaimSummaryDTO;

import java.util.List;

@CanExtend
@CanInvoke
public interface CrmClaimsService {
    List<ClaimSummaryDTO> getCustomerClaimsInfo(Customer customer);
    List<ClaimSummaryDTO> getClaimsInfoByCustomerNumber(String customerNumber);
    List<ClaimSummaryDTO> getAccountClaimsInfo(CustomerAccount customerAccount);
    /**
     * Batch form of getClaimsInfoByCustomerNumber that returns one flat list, not a list per
     * number.
     */
    List<ClaimSummaryDTO> getClaimsInfoByCustomerNumbers(List<String> customerNumbers);
}
