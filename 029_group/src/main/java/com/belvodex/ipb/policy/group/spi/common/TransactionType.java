/*
 * Enumerates the kinds of policy transaction: new business, endorsement, premium adjustment,
 * cancellation and its rescission, renewal, reinstatement, rewrite, premium waiver changes,
 * billing group setup and broker change.
 */
package com.belvodex.ipb.policy.group.spi.common;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Transaction type for policy
 */
@CanInvoke
public enum TransactionType {

    NEW_BUSINESS,
    ENDORSEMENT,
    PREMIUM_ADJUSTMENT,
    CANCELLATION,
    RENEWAL,
    REINSTATEMENT,
    RESCIND_CANCELLATION,
    REWRITE,
    SET_PREMIUM_WAIVER,
    REMOVE_PREMIUM_WAIVER,
    BILLING_GROUP_SETUP,
    CHANGE_BROKER;
}
