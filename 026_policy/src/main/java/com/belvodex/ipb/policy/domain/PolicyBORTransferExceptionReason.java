package com.belvodex.ipb.policy.domain;

/**
 * Why a policy cannot be transferred to another broker.
 */
public enum PolicyBORTransferExceptionReason {
    POLICY_NOT_FOUND,
    PENDED_TRANSACTION_EXISTS,
    NOT_ELIGIBLE
}
