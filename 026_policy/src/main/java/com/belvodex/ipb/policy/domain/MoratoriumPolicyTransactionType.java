/*
 * Enumerates two policy transaction kinds, reinstatement and roll-back endorsement, for
 * moratoriums.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum MoratoriumPolicyTransactionType {
    REINSTATEMENT,
    ROLL_BACK_ENDORSEMENT
}
