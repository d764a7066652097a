package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.IPolicyInfo;

/**
 * Takes IPolicyInfo rather than PolicySummary, so any implementation of that interface can be
 * passed.
 */
@CanInvoke
public interface PolicyProductInfoService {

    /**
     * Resolves whether UBI is supported for policy.
     *
     * @param policyInfo source policy info
     */
    boolean isUbiSupported(IPolicyInfo policyInfo);
}
