/*
 * Contract that builds premium-capping info from a capping holder, either with or without an
 * explicit premium amount, and updates existing capping info from a holder.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PremiumCappingHolder;
import com.belvodex.ipb.policy.dto.PremiumCappingInfo;

import java.math.BigDecimal;

@CanInvoke
public interface PremiumCappingInfoService {

    PremiumCappingInfo buildCappingInfo(PremiumCappingHolder premiumCapping);

    PremiumCappingInfo buildCappingInfo(PremiumCappingHolder premiumCapping, BigDecimal premium);

    PremiumCappingInfo updateCappingInfo(PremiumCappingHolder premiumCapping, PremiumCappingInfo cappingInfo);

}
