/*
 * Looks up a subgroup strategy by group number.
 */
package com.belvodex.ipb.policy.group.pricesheet.strategy;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;

@CanInvoke
public interface SubgroupStrategyRepository {

    /**
     * Returns the raw SubgroupStrategy type with no row type bound, and declares
     * ProcessingException.
     */
    SubgroupStrategy findStrategy(String groupNumber) throws ProcessingException;

}
