package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

/**
 * Creates the certificates for the master policy and persists them.
 */
@CanInvoke
public interface GroupCertificateCreationService {

    /**
     * Create and persist certificates for a master policy
     *
     * @param masterPolicy Master policy
     */
    void createGroupCertificatesFor(MasterPolicy masterPolicy);

}
