package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * The premium of a master policy coverage summed up for one payor.
 */
@Internal
public class MasterPremiumSummaryAggregatedByPayorDto {
}
