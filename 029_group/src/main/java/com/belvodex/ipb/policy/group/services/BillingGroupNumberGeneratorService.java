/*
 * Adds billing group numbers to the shared number generator contract.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.numbergenerator.services.NumberGeneratorService;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface BillingGroupNumberGeneratorService extends NumberGeneratorService {

    /**
     * Numbers are produced per parent master policy and returned as strings.
     */
    String getNextBillingGroupNumber(MasterPolicy parentMasterPolicy);
}
