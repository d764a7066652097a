package com.belvodex.ipb.policy.domain;

/**
 * The kinds of renewal: made by the system or by a user.
 */
public enum RenewalType {
    automatic,
    manual;

    /** The code of the kind: the constant's name. */
    public String getCode() {
        return name();
    }
}
