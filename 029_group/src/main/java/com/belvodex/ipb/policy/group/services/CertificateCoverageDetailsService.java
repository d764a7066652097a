package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.dto.CertificateCoverageDetailsDto;

import java.util.List;
import java.util.Map;

/**
 * Group certificate's coverages service
 */
@CanInvoke
public interface CertificateCoverageDetailsService {

    /**
     * Retrieves details for coverages on certificate.
     * @param certificatePolicy
     * @return List of coverages' details
     */
    List<CertificateCoverageDetailsDto> getCoveragesDetails(CertificatePolicy certificatePolicy);

    /**
     * Retrieves details for coverages on certificate.
     * @param certificatePolicy
     * @return Map of coverages' details by coverage code
     */
    Map<String, CertificateCoverageDetailsDto> getCoveragesDetailsMapByCoverageCd(CertificatePolicy certificatePolicy);

}
