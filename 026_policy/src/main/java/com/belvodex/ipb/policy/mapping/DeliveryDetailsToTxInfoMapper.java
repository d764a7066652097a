/*
 * Generic mapper that fills a policy-issue transaction info of type TXINFO from either
 * DeliveryDetails or a policy of type POLICY. Both overloads take non-null arguments and return a
 * TXINFO.
 */
package com.belvodex.ipb.policy.mapping;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.DeliveryDetails;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyIssueTxInfo;

import javax.validation.constraints.NotNull;

@CanInvoke
@CanExtend
public interface DeliveryDetailsToTxInfoMapper<POLICY extends PolicySummary, TXINFO extends PolicyIssueTxInfo> {
    TXINFO map(@NotNull DeliveryDetails deliveryDetails, @NotNull TXINFO policyIssueTxInfo);

    TXINFO map(@NotNull POLICY policySummary, @NotNull TXINFO policyIssueTxInfo);
}
