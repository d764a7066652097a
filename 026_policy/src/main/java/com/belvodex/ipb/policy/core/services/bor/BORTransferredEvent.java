/*
 * Describes a BOR transfer on a policy. The policy summary goes to the PolicyEvent superclass. The
 * policy number, effective date, transfer id and the source and target producer and sub-producer
 * codes are set once in the constructor and only read through getters.
 */
package com.belvodex.ipb.policy.core.services.bor;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.events.PolicyEvent;

import java.util.Date;

@Event
@CanInvoke
public class BORTransferredEvent extends PolicyEvent {
    /**
     * Fixed serialization id; changing it stops previously serialized instances of this event from
     * deserializing.
     */
    private static final long serialVersionUID = 8908769995101029571L;
    private String policyNumber;
    private Date policyEffectiveDate;
    /**
     * Boxed, so it is null if the caller passes none.
     */
    private Long transferId;
    private String sourceProducerCd;
    private String sourceSubProducerCd;
    private String targetProducerCd;
    private String targetSubProducerCd;

    /**
     * Nothing here checks that the separate policy number and effective date match the summary
     * given to the superclass.
     */
    public BORTransferredEvent(PolicySummary policy, String policyNumber, Date policyEffectiveDate, Long transferId,
            String sourceProducerCd, String sourceSubProducerCd, String targetProducerCd, String targetSubProducerCd) {
        super(policy);
        this.policyNumber = policyNumber;
        this.policyEffectiveDate = policyEffectiveDate;
        this.transferId = transferId;
        this.sourceProducerCd = sourceProducerCd;
        this.sourceSubProducerCd = sourceSubProducerCd;
        this.targetProducerCd = targetProducerCd;
        this.targetSubProducerCd = targetSubProducerCd;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public Date getPolicyEffectiveDate() {
        return policyEffectiveDate;
    }

    public Long getTransferId() {
        return transferId;
    }

    /**
     * Misspelled alias that delegates to getTransferId, so both return the same value.
     */
    @Deprecated
    public Long getTranserId() {
        return getTransferId();
    }

    public String getSourceProducerCd() {
        return sourceProducerCd;
    }

    public String getSourceSubProducerCd() {
        return sourceSubProducerCd;
    }

    public String getTargetProducerCd() {
        return targetProducerCd;
    }

    public String getTargetSubProducerCd() {
        return targetSubProducerCd;
    }

}
