package com.belvodex.ipb.policy.domain;

/**
 * To whom a proposal is sent.
 */
public enum ProposeSendToCd {
    insured,
    producer
}
