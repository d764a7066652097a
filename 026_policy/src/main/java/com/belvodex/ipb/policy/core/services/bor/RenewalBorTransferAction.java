/*
 * Contract for applying a BOR transfer to a policy summary at renewal, returning the resulting
 * summary.
 */
package com.belvodex.ipb.policy.core.services.bor;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.BORTransfer;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Internal
public interface RenewalBorTransferAction {

    PolicySummary transferRenewalBOR(PolicySummary policySummary, BORTransfer borTransfer);
}
