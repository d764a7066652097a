package com.belvodex.ipb.policy.group.services.history;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.domain.history.PolicyRateHistory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * loadOrCreate and save never return null, but createCopyOfPolicyRateHistory may. Every parameter
 * must be non-null.
 */
@CanInvoke
public interface RateHistoryLifecycleService {

    /**
     * Loads or creates rate history for policy (if it isn't present).
     *
     * @param masterPolicy policy.
     * @return rate history for policy.
     */
    @Nonnull
    PolicyRateHistory loadOrCreate(@Nonnull MasterPolicy masterPolicy);

	/**
	 * Takes the same non-null policy as generateRateHistoryDetails and returns a primitive
	 * boolean, so the answer is never null.
	 */
	boolean canGenerateRateHistoryDetails(@Nonnull MasterPolicy masterPolicy);

    /**
     * Creates copy of rate history of source policy for target policy.
     *
     * @param sourcePolicy             source policy
     * @param targetPolicy             target policy
     * @return rate history for target policy.
     */
    @Nullable
    PolicyRateHistory createCopyOfPolicyRateHistory(@Nonnull MasterPolicy sourcePolicy,
                                                    @Nonnull MasterPolicy targetPolicy);

	/**
	 * Generates rate history details of the specified policy.
	 *
	 * @param policy policy to process
	 * @param policyRateHistory history of policy to fill with rate details
	 */
	void generateRateHistoryDetails(@Nonnull MasterPolicy policy,
	                                @Nonnull PolicyRateHistory policyRateHistory);

	/**
	 * Saves policy rate history into DB.
	 *
	 * @param policyRateHistory policy rate history to save.
	 * @return saves instance.
	 */
	@Nonnull
	PolicyRateHistory save(@Nonnull PolicyRateHistory policyRateHistory);

}
