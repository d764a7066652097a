/*
 * Declares two boolean checks on a policy id, one for master and one for certificate.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface PolicyTypeDeterminationService {
    boolean isMasterPolicy(Long policyId);

    boolean isCertificate(Long policyId);
}
