/*
 * Stores and reads MajorAccount entities through one JPA EntityManager that the container injects.
 * The class-level @Transactional asks Spring to run each public method in a transaction, so writes
 * and queries share one persistence context. Saving goes through merge, and lookups go through
 * find or JPQL. None of the working methods keeps state of its own besides the injected manager.
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.search.MajorAccountSearchCriteria;
import com.belvodex.ipb.crm.services.MajorAccountService;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * Major accounts kept in the database: saved, found by id or by account id, listed. Other members are not part of this build.
 */
@Transactional
@CanInvoke
@CanExtend
public class MajorAccountServiceImpl implements MajorAccountService {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public MajorAccount saveOrUpdate(MajorAccount majorAccount) {
        // merge inserts a new entity or copies a stored one onto its row, and returns the managed
        // instance. The argument itself is not made managed, so callers must keep using the
        // returned object.
        return entityManager.merge(majorAccount);
    }

    @Override
    public MajorAccount getById(Long majorAccountId) {
        return entityManager.find(MajorAccount.class, majorAccountId);
    }

    @Override
    public MajorAccount getByAccountId(String accountId) {
        List<MajorAccount> found = entityManager.createQuery("select m from MajorAccount m where m.accountId = :accountId", MajorAccount.class)
                .setParameter("accountId", accountId).getResultList();
        // Using getResultList instead of getSingleResult turns no match into null rather than a
        // NoResultException. When several rows hold the same accountId, it takes the first one the
        // database returns.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void deleteById(Long majorAccountId) {
        throw new UnsupportedOperationException("MajorAccountService.deleteById is not part of this build");
    }

    @Override
    public List<MajorAccount> getAll() {
        // Ordering by id keeps repeated listings in the same order.
        return entityManager.createQuery("select m from MajorAccount m order by m.id", MajorAccount.class).getResultList();
    }

    @Override
    public List<MajorAccount> search(MajorAccountSearchCriteria searchCriteria) {
        throw new UnsupportedOperationException("MajorAccountService.search is not part of this build");
    }

    @Override
    public void generateMajorAccountId(MajorAccount majorAccount) {
        throw new UnsupportedOperationException("MajorAccountService.generateMajorAccountId is not part of this build");
    }

    @Override
    public List<MajorAccount> filter(Map<String, Object> filters, String orderByField, boolean ascOrder) {
        throw new UnsupportedOperationException("MajorAccountService.filter is not part of this build");
    }
}
