/*
 * Declares two operations on a CertificatePolicy. One receives a list of GroupCoverageDefinitions
 * with the certificate and a coverageDefinitionType string; the other takes the certificate and a
 * single GroupCoverage.
 */
package com.belvodex.ipb.policy.group.services.plan;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.domain.GroupCoverage;
import com.belvodex.ipb.policy.group.domain.GroupCoverageDefinition;

import java.util.List;

@CanInvoke
public interface CertificatePlanInstantiationService {

	/**
	 * MasterPolicyPlanInstantiationService has a method with the same name, but it takes a
	 * PolicyEntity and a request id instead.
	 */
	void processPlanCoverageDefinitions(List<GroupCoverageDefinition> forProcessing, CertificatePolicy certificate,
			String coverageDefinitionType);

	void eliminateAllChildCoverages(CertificatePolicy certificatePolicy, GroupCoverage groupCoverage);
}
