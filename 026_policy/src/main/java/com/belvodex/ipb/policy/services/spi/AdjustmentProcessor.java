/*
 * Declares a pluggable calculation that turns the current premium movement, a map of earlier
 * premium entries keyed by string, a premium type and a proportion flag into a non-null
 * BigDecimal.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumType;
import com.belvodex.ipb.policy.domain.PremiumEntry;
import com.belvodex.ipb.policy.domain.PremiumMovement;

import java.math.BigDecimal;
import java.util.Map;

import javax.annotation.Nonnull;

@SPI
@CanExtend
@CanInvoke
public interface AdjustmentProcessor {

    /**
     * Older overload without the order argument; implementations must still supply it and return
     * non-null.
     */
    @Deprecated
    @Nonnull
    BigDecimal process(@Nonnull PremiumMovement currentPremiumMovement,
                       @Nonnull Map<String, PremiumEntry> oldPremiumMap,
                       @Nonnull PremiumType healthTax,
                       boolean proportion);

    /**
     * order is the only boxed, unannotated parameter, so callers may pass null.
     */
    @Nonnull
    BigDecimal process(@Nonnull PremiumMovement currentPremiumMovement,
                       @Nonnull Map<String, PremiumEntry> oldPremiumMap,
                       @Nonnull PremiumType healthTax,
                       boolean proportion, Integer order);

}
