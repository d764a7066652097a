package com.belvodex.ipb.policy.services.spi;

import com.belvodex.docgen.api.event.DocgenEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyIssueTxInfo;
import com.belvodex.ipb.policy.dto.PolicyProposeTxInfo;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

/**
 * Implementations can also take a ready-built DocgenEvent through the inherited publishEvent. Each
 * typed method here builds the request for one policy lifecycle point: proposal, bind, new
 * business issue, endorsement issue, renewal, non-renewal, cancellation, customer or company
 * decline, and preview. Preview is the only one that returns a value, the key of the requested
 * document, so the caller can refer to that document later. Every other method returns nothing.
 */
@CanInvoke
@SPI
public interface PolicyDocgenEventPublisher extends PolicyEventPublisher<DocgenEvent> {

    /**
     * Create document template request event for requested quote
     * 
     * @param policy
     *            requested policy
     * @param txInfo
     *            propose transaction info
     */
    void publishProposalDocgenEvent(PolicySummary policy, PolicyProposeTxInfo txInfo);

    /**
     * Create document template request event for policy bound
     * 
     * @param oldPolicy
     *            old policy
     * @param newPolicy
     *            new policy
     */
    void publishPolicyBindDocgenEvent(PolicySummary oldPolicy, PolicySummary newPolicy);

    /**
     * Create document template request event for policy new business issue
     * 
     * @param policy
     *            issued policy
     * @param txInfo
     *            transaction info
     */
    void publishPolicyIssueDocgenEvent(PolicySummary policy, PolicyIssueTxInfo txInfo);

    /**
     * Create document template request event for policy endorsement issue
     * 
     * @param policy
     *            endorsed and issued policy
     * @param txInfo
     *            transaction info
     */
    void publishEndorsementIssueDocgenEvent(PolicySummary policy, PolicyIssueTxInfo txInfo);

    /**
     * Create document template request event for policy renewal created
     * 
     * @param renewal
     *            renewal
     * @param txInfo
     *            transaction info
     */
    void publishRenewalIssueDocgenEvent(PolicySummary renewal, PolicyIssueTxInfo txInfo);

    /**
     * Create document template request event for policy non-renewal
     * 
     * @param policy
     *            policy
     * @param endorsement
     *            endorsement record
     */
    void publishNonRenewDocgenEvent(PolicySummary policy, PolicySummary endorsement);

    /**
     * Create document template request event for policy cancellation initiated
     * 
     * @param policy
     *            initially proposed policy
     * @param cancelledPolicy
     *            cancelled policy
     * @param txInfo
     *            transaction info
     */
    void publishCancellationDocGenEvent(PolicySummary policy, PolicySummary cancelledPolicy, PolicyTxInfo txInfo);

    /**
     * Create document template request event for customer decline
     * 
     * @param policySummary
     *            policy
     */
    void publishCustomerDeclineDocgenEvent(PolicySummary policySummary);

    /**
     * Create document template request event for company decline
     * 
     * @param policySummary
     *            policy
     */
    void publishCompanyDeclineDocgenEvent(PolicySummary policySummary);

    /**
     * Create document template request event for quote preview
     * 
     * @param quote
     *            quote to render document for
     * @param proposeInfo
     *            transaction info
     * @return document key
     */
    String publishPolicyPreviewDocgenEvent(PolicySummary quote, PolicyProposeTxInfo proposeInfo);

}
