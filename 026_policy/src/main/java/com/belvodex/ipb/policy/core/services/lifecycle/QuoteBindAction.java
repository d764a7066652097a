/*
 * Contract for binding a quote with transaction info, returning the bound policy of the same type.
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
public interface QuoteBindAction<POLICY extends PolicySummary> {

    /**
     * Guarded by the "Quote Bind" security attribute; it may fail with ProcessingException.
     */
    @Secured("Quote Bind")
    POLICY bind(POLICY policy, PolicyTxInfo ptx) throws ProcessingException;

}
