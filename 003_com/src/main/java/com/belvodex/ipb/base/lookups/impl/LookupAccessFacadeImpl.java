/*
 * Serves lookup values by lookup name. Both public methods load the named list through
 * LookupCriteria.values and keep the values that LookupCriteria.filter matches against params.
 * getAvailableValues then maps codes to values, while getPresentationFor returns the value shown
 * for one code.
 */
package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupAccessFacade;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Lookup values by lookup name: the values whose properties match the parameters (a parameter the value does not
 * have, or has empty, does not narrow the values).
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class LookupAccessFacadeImpl implements LookupAccessFacade {

    /**
     * Set by the container through the setter below and passed to every query, so it must be set
     * before any lookup runs.
     */
    private EntityManager entityManager;

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public Map<String, Object> getAvailableValues(String lookupName, Map<String, Object> params) {
        // Keeps list order, and a repeated code keeps its first position but takes the later
        // value.
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (CodeValueLookup<?> value : values(lookupName, params)) {
            result.put(value.getCode(), value.getValue());
        }
        return result;
    }

    @Override
    public String getPresentationFor(String lookupName, Object currentValue, Map<String, Object> params) {
        for (CodeValueLookup<?> value : values(lookupName, params)) {
            // The first value whose non-null code equals currentValue wins, and values with a null
            // code are never matched.
            if (value.getCode() != null && value.getCode().equals(currentValue)) {
                return value.getValue();
            }
        }
        // Also reached when currentValue is null or the filtered list is empty.
        return null;
    }

    private List<CodeValueLookup> values(String lookupName, Map<String, Object> params) {
        // Null params become an empty map, so every value of the list is kept.
        return LookupCriteria.filter(LookupCriteria.values(entityManager, lookupName),
                params == null ? Collections.<String, Object>emptyMap() : params);
    }
}
