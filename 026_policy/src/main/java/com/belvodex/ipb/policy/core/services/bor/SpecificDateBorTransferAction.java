/*
 * Contract that takes a policy summary and a BORTransfer and returns a policy summary, for
 * transfers tied to a specific date.
 */
package com.belvodex.ipb.policy.core.services.bor;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.BORTransfer;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Internal
public interface SpecificDateBorTransferAction {
    PolicySummary transferSpecificDateBOR(PolicySummary policySummary, BORTransfer borTransfer);
}
