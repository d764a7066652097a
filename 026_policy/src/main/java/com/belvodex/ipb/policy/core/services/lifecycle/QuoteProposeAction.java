/*
 * Contract for generating a proposal from a quote using PolicyProposeTxInfo, returning the same
 * POLICY type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyProposeTxInfo;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface QuoteProposeAction<POLICY extends PolicySummary> {

    /**
     * Guarded by the "Quote Generate Proposal" attribute; it may throw ProcessingException.
     */
    @Secured("Quote Generate Proposal")
    POLICY propose(POLICY policy, PolicyProposeTxInfo proposeTxInfo) throws ProcessingException;

}
