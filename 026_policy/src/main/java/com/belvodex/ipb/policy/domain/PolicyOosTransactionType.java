package com.belvodex.ipb.policy.domain;

/**
 * The kinds of out-of-sequence transactions.
 */
public enum PolicyOosTransactionType {
    oosEndorsement
}
