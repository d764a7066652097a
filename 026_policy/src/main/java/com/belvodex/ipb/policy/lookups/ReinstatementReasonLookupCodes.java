/*
 * Holds the reason code recorded for automatic reinstatement.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class ReinstatementReasonLookupCodes {

    public static final String AUTOMATIC_REINSTATEMENT = "automaticReinstatement";
}
