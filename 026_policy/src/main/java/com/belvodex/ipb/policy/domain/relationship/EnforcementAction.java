/*
 * Two-valued choice between adding and removing, carrying no other data.
 */
package com.belvodex.ipb.policy.domain.relationship;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum EnforcementAction {
    ADD,
    REMOVE
}
