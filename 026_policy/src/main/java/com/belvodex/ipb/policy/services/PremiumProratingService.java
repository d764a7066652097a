package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.PremiumEntry;

import java.math.BigDecimal;

/**
 * base holds the full premium to prorate, and prevVersion is the entry the result is built from,
 * so the two arguments must not be swapped.
 */
@Internal
public interface PremiumProratingService {
    /**
     * Prorating premium based on transaction type and short rate factor.
     *
     * @param base             A true premium value using to prorating  {@link PremiumEntry}
     * @param prevVersion      A previous version of prorating premium {@link PremiumEntry} , based on this object
     *                         will create prorating object
     * @param txType           A transaction type {@link PolicyTransactionType}
     * @param prorateFactor    An short rate factor {@link BigDecimal}
     * @param effectiveDays    A number of the risk covered days {@link Integer}
     */
    PremiumEntry proratePremium(PremiumEntry base, PremiumEntry prevVersion, PolicyTransactionType txType, BigDecimal prorateFactor, Integer effectiveDays);
}
