/*
 * Data-access contract for automated processing strategy entities keyed by Long. On top of the
 * generic DAO, it adds a lookup that returns strategy configurations for a request context and a
 * boolean check driven by the same context.
 */
package com.belvodex.ipb.policy.core.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.AutomatedProcessingStrategy;
import com.belvodex.ipb.policy.domain.AutomatedProcessingStrategyConfiguration;
import com.belvodex.ipb.policy.dto.AutomatedProcessingRequestContext;

import java.util.List;

@Internal
public interface AutomatedProcessingStrategyDao extends GenericDAO<AutomatedProcessingStrategy, Long> {
    List<AutomatedProcessingStrategyConfiguration> findStrategiesByCriteria(AutomatedProcessingRequestContext context);

    boolean strategiesExist(AutomatedProcessingRequestContext context);
}
