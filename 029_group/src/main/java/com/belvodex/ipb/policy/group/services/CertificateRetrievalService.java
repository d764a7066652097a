package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;

import java.util.Collection;

@CanInvoke
public interface CertificateRetrievalService {

    /**
     * The request always carries at least one customer number, because its constructor enforces
     * this.
     */
    Collection<PolicySummaryInfo> findCertificates(CertificateRetrievalRequest certificateRetrievalRequest);

    boolean hasCustomerValidCertificateForMasterPolicy(String customerNumber, CertificatePolicy masterPolicy);

    /**
     * Deprecated. hasMasterPolicyCertificateByStatusCoverageAndPackage also takes a quote number
     * and accepts a package code.
     */
    @Deprecated
    boolean hasMasterPolicyCertificateByStatusAndCoverage(String status, String coverageCode);

    /**
     * Returns true if there is at least one certificate by master policy quote number, status and package code / coverage code
     *
     * @param quoteNumber     - quote number
     * @param status          - certificate policy status
     * @param groupCoverageCd - coverage code or package code
     * @return true if such a certificate exists
     */
    boolean hasMasterPolicyCertificateByStatusCoverageAndPackage(String quoteNumber, String status, String groupCoverageCd);

    /**
     * Checks if there are certificates with master policies in effect in provided date range for one customer
     * @param customerNumber
     * @return boolean
     */
    boolean hasCertificatePoliciesInTerm(String customerNumber, Term term);


}
