/*
 * Holds the lookup code for a renewal that is not current.
 */
package com.belvodex.ipb.policy.lookups;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class RenewalNotCurrentReason {

    public static final String LOOKUP_CODE = "PENRENNOTCURR";

}
