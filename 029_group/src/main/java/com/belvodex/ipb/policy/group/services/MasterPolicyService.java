/*
 * Declares master policy lookups by id, billing group id or number, and policy number, returning
 * entities, ids or summary DTOs.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.dto.MasterPolicySummaryInfoPremiums;

import java.util.Date;

import javax.annotation.Nonnull;

@CanInvoke
public interface MasterPolicyService {
    /**
     * Takes a boxed Long, unlike findPolicyByBillingGroupId, which takes a primitive long.
     */
    MasterPolicy findMasterPolicyById(Long masterPolicyId);

    MasterPolicySummaryInfoPremiums findMasterPolicyInfoById(@Nonnull Long masterPolicyId);

    MasterPolicy findPolicyByBillingGroupId(long billingGroupId);

    MasterPolicy findPolicyByBillingGroupNumber(String billingGroupNumber);

    Long findCaseProfileIdByMasterPolicyId(Long masterPolicyId);

    /**
     * Returns a boxed Long, so an absent result can be represented as null.
     */
    Long findActiveMasterPolicyIdByDate(String policyNumber, Integer termNumber, Date effectiveDate);

    /**
     * Takes an effective date and returns PolicySummary, while findCurrentPolicyByNumber takes no
     * date and returns PolicySummaryInfo.
     */
    PolicySummary findPolicyByNumber(String policyNumber, Date effectiveDate);

    PolicySummaryInfo findCurrentPolicyByNumber(String policyNumber);
}
