package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.dto.CertificatePremiumSummaryDto;

/**
 * Group certificate premium summary retrival service. Aggregates premium details from certificate's coverages.
 */
@CanInvoke
@CanExtend
public interface CertificatePremiumSummaryRetrievalService {

    /**
     * Builds the summary by aggregating premiums across the certificate's coverages.
     */
    CertificatePremiumSummaryDto retrieveSummary(CertificatePolicy certificatePolicy);
}
