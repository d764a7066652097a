package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * The scale is a boxed Integer, so check for null before unboxing it.
 */
@CanExtend
@CanInvoke
public interface CoverageProrateRoundingProvider {

    /**
     * Get the rounding scale for the specified Coverage Code.
     *
     * @param code coverage code.
     * @return rounding scale.
     */
    Integer getRoundingScale(String code);
}
