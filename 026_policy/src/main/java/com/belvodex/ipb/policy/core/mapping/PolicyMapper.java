package com.belvodex.ipb.policy.core.mapping;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * Implementations copy into an existing destination, so nothing is returned.
 */
@CanInvoke
public interface PolicyMapper<S extends PolicySummary, T extends PolicySummary> {

    /**
     * Maps core fields from S to T
     */
    void map(S src, T dest);

}
