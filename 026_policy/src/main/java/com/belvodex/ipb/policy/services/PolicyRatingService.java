/*
 * Rates a policy summary and reports the outcome through the returned result status.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanInvoke
@CanExtend
public interface PolicyRatingService {

    ResultStatus rate(PolicySummary policy);
}
