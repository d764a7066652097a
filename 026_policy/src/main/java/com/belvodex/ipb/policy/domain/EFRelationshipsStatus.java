package com.belvodex.ipb.policy.domain;

/**
 * The status of a set of endorsement form relationships.
 */
public enum EFRelationshipsStatus {
    active,
    inactive
}
