/*
 * BOR transfer event for one policy, with an optional premium movement cause. The eight-argument
 * constructor hands its values straight to BORTransferredEvent and leaves cause null.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.core.services.bor.BORTransferredEvent;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;
import com.belvodex.ipb.policy.domain.SingleBORTransfer;

import java.util.Date;

@Event
@CanInvoke
public class PolicyBORTransferredEvent extends BORTransferredEvent {

    private static final long serialVersionUID = 4890172821355463369L;

    private PremiumMovementCause cause;

    public PolicyBORTransferredEvent(PolicySummary policy, String policyNumber, Date policyEffectiveDate, Long transferId, String sourceProducerCd, String sourceSubProducerCd, String targetProducerCd, String targetSubProducerCd) {
        super(policy, policyNumber, policyEffectiveDate, transferId, sourceProducerCd, sourceSubProducerCd, targetProducerCd, targetSubProducerCd);
    }

    public PolicyBORTransferredEvent(PolicySummary policy, SingleBORTransfer transfer, PremiumMovementCause cause) {
        // Takes the policy number and term effective date from the policy, and the id and producer
        // codes from the transfer. A null contract term or null transfer throws
        // NullPointerException before the cause is stored.
        this(policy, policy.getPolicyNumber(), policy.getContractTerm().getEffective(), transfer.getId(), transfer.getSourceProducerCd(),
                transfer.getSourceSubproducerCd(), transfer.getTargetProducerCd(), transfer.getTargetSubproducerCd());
        this.cause = cause;
    }

    public PremiumMovementCause getCause() {
        return cause;
    }

}
