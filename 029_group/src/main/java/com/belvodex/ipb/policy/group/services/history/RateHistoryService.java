package com.belvodex.ipb.policy.group.services.history;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.domain.history.PolicyRateHistory;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Service to work with policy rate history objects.
 */
@Internal
public interface RateHistoryService {

    /**
     * Creates new policy rate history for the specified policy with all details initialized.
     *
     * @param masterPolicy policy to create rate history for.
     * @return policy rate history for the specified policy.
     */
	@Nonnull
	PolicyRateHistory createPolicyRateHistory(@Nonnull MasterPolicy masterPolicy);

	/**
	 * Loads policy rate history for policy or {@code null} if it isn't present.
	 *
	 * @param masterPolicy policy to load rate history for.
	 * @return policy rate history for policy or {@code null} if it isn't present.
	 */
	@Nullable PolicyRateHistory loadPolicyRateHistory(@Nonnull MasterPolicy masterPolicy);

	/**
	 * Saves policy rate history into DB.
	 *
	 * @param policyRateHistory policy rate history to save.
	 * @return saves instance.
	 */
	@Nonnull
    PolicyRateHistory save(@Nonnull PolicyRateHistory policyRateHistory);

	/**
	 * Removes details from policy rates history that contain rate keys.
	 *
	 * @param rateKeys rate keys
	 * @param policyRateHistory policy rate history to remove rate history details.
	 */
	void removeRateHistoryDetails(@Nonnull Set<String> rateKeys,
	                              @Nonnull PolicyRateHistory policyRateHistory);

	/**
	 * Adds new rate history entries for given {@code policyRates}.
	 *
	 * @param policyRates - set of precalculated policy rates keys obtained from rate collector to add to policy rate
	 *                      history.
	 * @param policyRateHistory - rate history of a policy.
	 * @param masterPolicy - master policy.
	 */
	void addRateHistoryDetails(@Nonnull Set<String> policyRates,
	                           @Nonnull PolicyRateHistory policyRateHistory,
	                           @Nonnull MasterPolicy masterPolicy);

}
