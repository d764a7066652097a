/*
 * Contract for a transactional retro operation on a policy, returning the updated policy of the
 * same type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.transaction.annotation.Transactional;

@CanExtend
@CanInvoke
public interface PolicyRetroAction<POLICY extends PolicySummary> {

    /**
     * Overload that also takes an expiration day count; it is a boxed Long, so null may be passed.
     */
    @Transactional
    POLICY retro(POLICY policy, PolicyTxInfo txInfo, Long expirationDaysSetForRetro) throws ProcessingException;
    
    /**
     * Overload without the day count; it also may throw ProcessingException.
     */
    @Transactional
    POLICY retro(POLICY policy, PolicyTxInfo txInfo) throws ProcessingException;

}
