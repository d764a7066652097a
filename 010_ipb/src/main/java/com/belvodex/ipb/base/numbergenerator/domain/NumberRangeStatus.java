/*
 * Lifecycle states of a NumberRange, stored in its row by name.
 */
package com.belvodex.ipb.base.numbergenerator.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum NumberRangeStatus {
    ready, active, exhausted
}
