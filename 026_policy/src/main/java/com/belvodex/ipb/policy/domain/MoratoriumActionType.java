/*
 * Declaration order ranks severity; combining validation results keeps the higher ordinal.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum MoratoriumActionType {
    ALLOWED,
    SOFT_STOP,
    HARD_STOP,
    HARD_STOP_OVERRIDE
}
