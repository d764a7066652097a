/*
 * createSingleBORTransfer builds a transfer request for a policy, and submitSingleBORTransfer
 * submits such a request, returning it paired with the policy in a BORTransferSubmissionResult.
 */
package com.belvodex.ipb.policy.core.services.bor;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.SingleBORTransfer;

@Internal
public interface SingleBorTransferService {


    SingleBORTransfer createSingleBORTransfer(PolicySummary policy);
    
    BORTransferSubmissionResult submitSingleBORTransfer(SingleBORTransfer singleBORTransfer, PolicySummary policy);
}
