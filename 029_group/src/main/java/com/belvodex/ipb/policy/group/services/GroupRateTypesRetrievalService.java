package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.dto.RateTypesRetrievalCriteria;
import com.belvodex.ipb.policy.group.dto.RateTypesSource;

/**
 * Service that retrieves {@link RateTypesSource} from the case profile
 */
@CanInvoke
public interface GroupRateTypesRetrievalService {

    /**
     * Reads the rate types source from the case profile that the criteria select.
     */
    RateTypesSource retrieveRateTypesSource(RateTypesRetrievalCriteria request);

}
