/*
 * Marks a premium as waived by holding only its premium code, in a 50-character column. There is
 * no check on the code.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A waiving of the premium kept under a premium code.
 */
@Entity
public class PremiumWaivingInfo extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String premiumCd;

    public String getPremiumCd() {
        return premiumCd;
    }

    public void setPremiumCd(String premiumCd) {
        this.premiumCd = premiumCd;
    }
}
