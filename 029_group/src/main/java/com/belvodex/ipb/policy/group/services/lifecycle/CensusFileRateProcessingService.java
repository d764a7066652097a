/*
 * Declares paired operations on a MasterPolicy: processing takes a Long request reference
 * alongside the policy, while removal needs only the policy.
 */
package com.belvodex.ipb.policy.group.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface CensusFileRateProcessingService {
    void processRatingCensus(MasterPolicy masterPolicy, Long requestIdRef);
    void removeRatingCensus(MasterPolicy masterPolicy);
}
