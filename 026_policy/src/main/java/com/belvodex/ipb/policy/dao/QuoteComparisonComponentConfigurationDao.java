/*
 * Declares QCCConfigurationEntity access keyed by product code and an int version. Lookups can go
 * down to one component of one RootEntityType.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.domain.QCCConfigurationEntity;

import java.util.List;

@Internal
public interface QuoteComparisonComponentConfigurationDao extends GenericDAO<QCCConfigurationEntity, Long> {

    QCCConfigurationEntity findConfigurationForComponent(String productCd, int version, RootEntityType entityType, String componentCd);

    List<QCCConfigurationEntity> findConfigurationsForProduct(String productCd, int version);

    /**
     * Deletes by the same product code and version pair that findConfigurationsForProduct reads,
     * and returns nothing.
     */
    void deleteConfigurationsForProduct(String productCd, int version);
}
