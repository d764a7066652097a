/*
 * Lists the five applicability levels a component may have within a policy.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@Deprecated
@CanInvoke
public enum ComponentApplicabilityStatus {
    MANDATORY,
    OPTIONAL,
    ADD_ON,
    ON_DEMAND,
    NOT_ALLOWED;
}
