package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;

/**
 * Copies master policy data onto the given certificate.
 */
@CanInvoke
public interface CertificateMasterPolicyDataUpdateService {

    /**
     * Updates group certificate's master policy
     *
     * @param certificate group certificate
     */
    void updateMasterPolicyData(CertificatePolicy certificate);

}
