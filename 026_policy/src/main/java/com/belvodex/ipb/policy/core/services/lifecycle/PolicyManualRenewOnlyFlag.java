/*
 * Contract for setting a policy's manual-renew-only flag inside a transaction, returning the
 * updated policy of the same type.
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
public interface PolicyManualRenewOnlyFlag<POLICY extends PolicySummary> {
    /**
     * Same shape as the do-not-renew flag contract. The flag is a boxed Boolean, so null can reach
     * implementations.
     */
    @Transactional
    POLICY setManualRenewOnlyFlag(POLICY policy, PolicyTxInfo txInfo, Boolean manualRenewFlag) throws ProcessingException;
}
