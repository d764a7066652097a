package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.Coverage;

/**
 * The scale can be resolved from a coverage code or a Coverage object. Both return a boxed
 * Integer, so check for null before unboxing.
 */
@CanExtend
@CanInvoke
public interface CoverageProrateRoundingResolver {

    /**
     * Get the rounding scale for the specified Coverage Code.
     * 
     * @param code
     *            coverage code.
     * @return rounding scale.
     */
    Integer resolveRoundingScale(String code);
    /**
     * Get the rounding scale for the specified {@link Coverage}.
     * 
     * @param coverage coverage object.
     * 
     * @return rounding scale.
     */
    Integer resolveRoundingScale(Coverage coverage);
}
