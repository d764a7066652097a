/*
 * Declares read-only reinstatement settings: document and task generation flags, allowed lapse
 * days, policy form and billing type.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ReinstatementConfiguration {
    Boolean getGenerateDocsInd();

    Boolean getGenerateTasksInd();

    Integer getDaysAllowedForReinstatementLapse();

    String getPolicyForm();

    String getBillingType();
}
