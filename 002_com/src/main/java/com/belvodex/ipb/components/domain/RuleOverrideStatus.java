package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumeration of rule override statuses
 */
@CanInvoke
public enum RuleOverrideStatus {
    /**
     * Stored by constant name in RuleOverrideEntry, so renaming breaks existing rows.
     */
    pending,
    overridden,
    rejected
}
