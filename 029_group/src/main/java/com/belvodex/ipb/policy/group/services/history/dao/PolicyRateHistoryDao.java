package com.belvodex.ipb.policy.group.services.history.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.group.domain.history.PolicyRateHistory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Looks up by master policy id rather than by the history's own Long key. Callers must handle a
 * null result.
 */
@Internal
public interface PolicyRateHistoryDao extends GenericDAO<PolicyRateHistory, Long> {

	/**
	 * Loads by policy id.
	 *
	 * @param masterPolicyId policy id.
	 * @return returns policy rate history or {@code null}.
	 */
    @Nullable
    PolicyRateHistory loadByPolicyId(@Nonnull Long masterPolicyId);
}
