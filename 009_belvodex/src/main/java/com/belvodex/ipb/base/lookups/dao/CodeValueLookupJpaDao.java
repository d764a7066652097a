/*
 * Reads lookup code values from the database with JPQL over LookupList and its lookupValues. All
 * three reads share one base query keyed by the lookup name. The single-code read narrows it by
 * code and keeps at most one row, and the display value is taken from that row. Each method joins
 * a running transaction as read-only, or runs without one.
 */
package com.belvodex.ipb.base.lookups.dao;

import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The code values of the lookup lists stored in the database.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class CodeValueLookupJpaDao implements CodeValueLookupDao {

    /**
     * Yields the value entities of the named list; callers append further conditions starting with
     * "and".
     */
    private static final String VALUES = "select v from LookupList l join l.lookupValues v where l.lookupName = :lookupName";

    private EntityManager entityManager;

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, String> getAvailableValues(String lookupName) {
        // LinkedHashMap keeps the order the rows come back in; a repeated code keeps its first
        // position but takes its last value.
        Map<String, String> values = new LinkedHashMap<String, String>();
        List<CodeValueLookup> lookups = entityManager.createQuery(VALUES).setParameter("lookupName", lookupName).getResultList();
        for (CodeValueLookup lookup : lookups) {
            values.put(lookup.getCode(), lookup.getValue());
        }
        return values;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends CodeValueLookup> T getLookupValueByCode(String lookupName, String code) {
        // An unknown list or code gives an empty result and so null; setMaxResults(1) reads only
        // the first matching row.
        List<T> lookups = entityManager.createQuery(VALUES + " and v.code = :code").setParameter("lookupName", lookupName)
                .setParameter("code", code).setMaxResults(1).getResultList();
        return lookups.isEmpty() ? null : lookups.get(0);
    }

    @Override
    public String getDisplayValue(String lookupName, String code) {
        CodeValueLookup lookup = getLookupValueByCode(lookupName, code);
        return lookup == null ? null : lookup.getValue();
    }
}
