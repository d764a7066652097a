/*
 * Records a movement of one premium type together with an amount. The amount is kept only for
 * added or returned movements and is forced to zero for every other movement type. The movement
 * type is stored but has no getter, so only the premium type and the amount are exposed.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumType;
import com.belvodex.ipb.policy.domain.PremiumMovementType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

@CanExtend
@CanInvoke
public class PremiumMovementInfo {

    /**
     * Fixed-size list from Arrays.asList: add or remove throws UnsupportedOperationException.
     */
    public static final List<PremiumType> SUPPORTED_MOVEMENT_DTO_PREMIUM_TYPES = Arrays.asList(
            PremiumType.FEE,
            PremiumType.TAX);

    private PremiumType premiumType;
    private PremiumMovementType premiumMovementType;
    private BigDecimal ammount;

    public PremiumMovementInfo(PremiumType premiumType, PremiumMovementType action, BigDecimal ammount) {
        this.premiumType = premiumType;
        this.premiumMovementType = action;
        // Switching on a null action throws NullPointerException, so a movement type is required.
        // For example, added with 50 keeps 50, while any other constant stores BigDecimal.ZERO
        // whatever amount was passed.
        switch (premiumMovementType) {
            case added:
            case returned:
                this.ammount = ammount;
                break;
            default:
                this.ammount = BigDecimal.ZERO;
        }
    }

    public PremiumType getPremiumType() {
        return premiumType;
    }

    public BigDecimal getAmmount() {
        return ammount;
    }

}
