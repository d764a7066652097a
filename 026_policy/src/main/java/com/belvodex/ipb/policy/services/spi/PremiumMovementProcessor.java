package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.PremiumMovement;

import javax.annotation.Nullable;

/**
 * 
 * Base interface for processing monetary transactions.
 * 
 */
@SPI
@CanExtend
@CanInvoke
public interface PremiumMovementProcessor {

    /**
     * 
     * Moves money.
     * 
     * @return Premium Movement if operation involves monetary transaction and
     *         movement is successful, null otherwise
     */
    @Nullable
    PremiumMovement process();
}
