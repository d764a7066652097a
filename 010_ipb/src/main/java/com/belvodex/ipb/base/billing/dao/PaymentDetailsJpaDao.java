/*
 * Reads payment details and bank branch lookups with JPQL queries on the entity manager that
 * GenericJPADAO provides; all three queries here only read.
 */
package com.belvodex.ipb.base.billing.dao;

import com.belvodex.ipb.base.billing.domain.PaymentDetails;
import com.belvodex.ipb.base.billing.lookups.BankBranchesLookup;
import com.belvodex.ipb.base.dao.GenericJPADAO;

import java.util.List;
import java.util.Set;

/**
 * Payment details and bank branches in the database.
 */
public class PaymentDetailsJpaDao extends GenericJPADAO<PaymentDetails, Long> implements PaymentDetailsDao {

    public PaymentDetailsJpaDao() {
        // Binds the generic base to PaymentDetails entities with Long ids.
        super(PaymentDetails.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public BankBranchesLookup findBankBranchByCode(String branchCode) {
        // setMaxResults(1) fetches at most one row; if several branches share a code, the database
        // decides which one comes back, because the query has no order.
        List<BankBranchesLookup> branches = getEntityManager()
                .createQuery("select b from BankBranchesLookup b where b.code = :code").setParameter("code", branchCode)
                .setMaxResults(1).getResultList();
        // An unknown code gives null, not an exception.
        return branches.isEmpty() ? null : branches.get(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<BankBranchesLookup> findBankBranchesByBank(String bankCode) {
        // Branches of one bank, sorted by their value field; an unknown bank code gives an empty
        // list.
        return getEntityManager().createQuery("select b from BankBranchesLookup b where b.bankCd = :bankCd order by b.value")
                .setParameter("bankCd", bankCode).getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PaymentDetails> getDetailsForIds(Set<Long> ids) {
        // Ids with no matching row are simply absent, so the list can be shorter than the set, and
        // its order is not defined.
        return getEntityManager().createQuery("select p from PaymentDetails p where p.id in (:ids)").setParameter("ids", ids)
                .getResultList();
    }
}
