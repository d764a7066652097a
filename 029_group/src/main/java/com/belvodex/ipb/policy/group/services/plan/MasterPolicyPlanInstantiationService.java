/*
 * Declares operations on a master policy and its plan GroupCoverageDefinitions, following
 * CertificatePlanInstantiationService at the master level.
 */
package com.belvodex.ipb.policy.group.services.plan;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PackageInfoEntity;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface MasterPolicyPlanInstantiationService {

    /**
     * Takes the policy as the general PolicyEntity type, unlike the MasterPolicy the other three
     * methods take, and passes the request id as a String.
     */
    void processPlanCoverageDefinitions(PolicyEntity masterPolicy, String currentRequestId);

    void eliminateAllChildCoverages(MasterPolicy masterPolicy, GroupCoverageDefinition planCoverageDefinition);

    void processCopyPlan(MasterPolicy originalMasterPolicy, PackageInfoEntity coverageDefinitions);

    void eliminateNotUsedPlan(MasterPolicy masterPolicy, GroupCoverageDefinition planCoverageDefinition);
}
