/*
 * Declares a single check of whether an agency code is active.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ProducerStatusService {
    boolean isAgencyActive(String agencyCode);
}
