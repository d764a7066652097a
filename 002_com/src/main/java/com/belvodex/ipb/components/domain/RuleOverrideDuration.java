package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumeration of rule override durations
 */
@CanInvoke
public enum RuleOverrideDuration {
    /**
     * Stored by constant name in RuleOverrideEntry, so renaming one breaks existing rows.
     */
    life, term
}
