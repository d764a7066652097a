/*
 * Enumerates quote transaction stages, from initiation through data gathering and premium
 * calculation to binding and issuance.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum MoratoriumQuoteTransactionType {
    QUOTE_INITIATION,
    DATA_GATHERING,
    PREMIUM_CALCULATION,
    BIND,
    ISSUANCE
}
