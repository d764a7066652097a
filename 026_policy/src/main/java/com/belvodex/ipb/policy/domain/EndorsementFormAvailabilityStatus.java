/*
 * Whether an endorsement form must, may or must not be used.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Endorsement Form Availability.
 */
@Internal
public enum EndorsementFormAvailabilityStatus {

    MANDATORY, OPTIONAL, NOT_ALLOWED;
}
