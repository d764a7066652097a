/*
 * Contract for building a policy from a cancelled one and then confirming that step. Both methods
 * take the cancelled policy plus transaction info, run inside a Spring transaction and may throw
 * ProcessingException.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.transaction.annotation.Transactional;

@CanInvoke
@CanExtend
public interface PolicyAddFromCancelAction<POLICY extends PolicySummary> {

    @Transactional
    POLICY addFromCancel(POLICY cancelledPolicy, PolicyTxInfo txInfo) throws ProcessingException;
    
    @Transactional
    void confirmAddFromCancel(POLICY cancelledPolicy, PolicyTxInfo txInfo) throws ProcessingException;
    
}
