/*
 * Adds or removes a cancel notice on a policy summary subtype. It returns the same type, so
 * callers keep their concrete class.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

@CanInvoke
public interface PolicyCancelNoticeAction<POLICY extends PolicySummary> {

    POLICY addCancelNotice(POLICY context, PolicyTxInfo txInfo);

    POLICY removeCancelNotice(POLICY context, PolicyTxInfo txInfo);

}
