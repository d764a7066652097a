/*
 * Declares reads of premium movement causes and adjustments, mostly keyed by policy id, plus the
 * movements recorded for a single entity oid.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PremiumMovement;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;
import com.belvodex.ipb.policy.dto.PremiumMovementCauseDto;
import com.belvodex.ipb.policy.dto.PremiumMovementInfo;

import java.util.List;

import javax.annotation.Nonnull;

@Internal
public interface PremiumMovementCauseDao extends GenericDAO<PremiumMovementCause, Long> {

    PremiumMovementCause findMovementByPolicyId(@Nonnull Long policyId);

    PremiumMovementCauseDto findMovementWithCoverageByPolicyId(@Nonnull Long policyId);

    List<PremiumMovement> findMovementsForEntity(String entityOid);

    List<PremiumMovementInfo> findMovementAdjustmentsByPolicyId(@Nonnull Long policyId);

    List<PremiumMovementInfo> findMovementAdjustmentsByRiskItemOid(@Nonnull Long policyId, @Nonnull String riskItemOid);
}
