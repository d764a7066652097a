/*
 * Contract for setting a policy's do-not-renew flag inside a transaction and returning the updated
 * policy of the same type.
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
public interface PolicyDoNotRenewFlagAction<POLICY extends PolicySummary> {
    /**
     * The flag is a boxed Boolean, so null can reach implementations.
     */
    @Transactional
    POLICY setDoNotRenewFlag(POLICY policy, PolicyTxInfo txInfo, Boolean flag) throws ProcessingException;
}
