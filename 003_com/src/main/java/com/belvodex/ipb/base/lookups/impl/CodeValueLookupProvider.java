package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The default lookup provider: the values of the lookup list named by the context that match the criteria of the
 * lookup definition instance.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class CodeValueLookupProvider implements LookupProvider {

    private EntityManager entityManager;

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public List getValues(Object lookupObject, LookupContext lookupContext) {
        return LookupCriteria.filter(LookupCriteria.values(entityManager, lookupContext.getLookupName()),
                LookupCriteria.of(lookupObject));
    }
}
