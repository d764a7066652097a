package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.configuration.CrmConfigurationObject;
import com.belvodex.ipb.crm.configuration.CrmConfigurationService;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;

/**
 * The CRM settings, kept as one row; until one is saved the defaults (every optional part off) apply.
 */
@Transactional
@CanInvoke
@CanExtend
public class CrmConfigurationServiceImpl implements CrmConfigurationService {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public CrmConfigurationObject getConfiguration() {
        List<CrmConfigurationObject> rows = entityManager.createQuery("select c from CrmConfigurationObject c order by c.id", CrmConfigurationObject.class)
                .setMaxResults(1).getResultList();
        return rows.isEmpty() ? new CrmConfigurationObject() : rows.get(0);
    }

    @Override
    public CrmConfigurationObject update( CrmConfigurationObject updatedObj) {
        return entityManager.merge(updatedObj);
    }
}
