/*
 * Data access for payment details entities on top of the generic DAO keyed by Long ids, with extra
 * queries for bank branches by code and for batch loading by id set.
 */
package com.belvodex.ipb.base.billing.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.billing.domain.PaymentDetails;
import com.belvodex.ipb.base.billing.lookups.BankBranchesLookup;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.List;
import java.util.Set;

@CanInvoke
public interface PaymentDetailsDao extends GenericDAO<PaymentDetails, Long> {

    BankBranchesLookup findBankBranchByCode(String branchCode);

    List<BankBranchesLookup> findBankBranchesByBank(String bankCode);

    List<PaymentDetails> getDetailsForIds(Set<Long> ids);
}
