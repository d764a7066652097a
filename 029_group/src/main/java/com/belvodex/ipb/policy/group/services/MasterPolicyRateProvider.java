/*
 * Declares rate lookups and totals over RatingInfo objects, plus creation and copying of
 * RateDetail entries, all selected by a rate-type String rather than a typed key.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.domain.RateDetail;
import com.belvodex.ipb.policy.group.domain.RatingInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
public interface MasterPolicyRateProvider {

    BigDecimal getRate(RatingInfo ratingInfo, String rateType);

    RateDetail getRateDetail(RatingInfo ratingInfo, String rateType);

    /**
     * Overload that reads from a caller-supplied map keyed by String instead of from a RatingInfo.
     */
    RateDetail getRateDetail(Map<String, RateDetail> rateDetails, String rateType);

    BigDecimal getTotalRate(RatingInfo ratingInfo, String rateType);

    /**
     * List overload of getTotalRate that returns one BigDecimal for the whole list.
     */
    BigDecimal getTotalRate(List<RatingInfo> ratingInfos, String rateType);

    RateDetail createRateDetail(@Nonnull String rateType, @Nullable RateDetail originRate);

    void copyRateDetailsByRateType(@Nonnull String sourceRateType, @Nullable String destinationRateType, @Nonnull MasterPolicy destinationPolicy);

    void copyCompositeRateDetailsByRateType(@Nonnull String destinationRateType, @Nullable String sourceRateType, @Nonnull MasterPolicy destinationPolicy);
}
