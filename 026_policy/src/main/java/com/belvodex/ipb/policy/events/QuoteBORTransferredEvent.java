/*
 * Subtype of BORTransferredEvent whose constructor forwards every argument, in the same order, to
 * the parent. It adds no state or behaviour, so listeners can tell it apart from other transfer
 * events only by its type.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.core.services.bor.BORTransferredEvent;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Date;

@Event
@CanInvoke
public class QuoteBORTransferredEvent extends BORTransferredEvent {

    public QuoteBORTransferredEvent(PolicySummary policy, String policyNumber, Date policyEffectiveDate,
                                    Long transferId,
                                    String sourceProducerCd, String sourceSubProducerCd,
                                    String targetProducerCd, String targetSubProducerCd) {
        super(policy, policyNumber, policyEffectiveDate, transferId, sourceProducerCd, sourceSubProducerCd, targetProducerCd, targetSubProducerCd);
    }
}
