/*
 * Contract for rating a quote with transaction info, returning the resulting policy of the same
 * type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface QuoteRateAction<POLICY extends PolicySummary> {

    /**
     * Checked against "Quote Update" and may throw ProcessingException; no transaction annotation
     * is declared.
     */
    @Secured("Quote Update")
    POLICY rate(POLICY policy, PolicyTxInfo txInfo) throws ProcessingException;

}
