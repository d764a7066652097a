package com.belvodex.ipb.policy.domain;

/**
 * The state of a policy broker of record transfer.
 */
public enum PolicyBORTransferStatus {
    PENDING,
    PROCESSING,
    COMPLETED,
    FAILED
}
