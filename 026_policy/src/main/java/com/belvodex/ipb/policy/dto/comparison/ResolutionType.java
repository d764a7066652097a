/*
 * Fixed set of three resolution states: accepted, ignored, pending.
 */
package com.belvodex.ipb.policy.dto.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ResolutionType {
    accepted,
    ignored,
    pending;
}
