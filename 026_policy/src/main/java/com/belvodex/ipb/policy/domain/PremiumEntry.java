package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumType;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * A premium amount kept under a premium code by a premium holder (policy, risk item or coverage): the annual amount, the
 * actual (term) amount, the amount of the period and the change against the previous version.
 */
@Entity
public class PremiumEntry extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String premiumCd;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private PremiumType premiumType;

    private BigDecimal annualAmt;

    private BigDecimal actualAmt;

    private BigDecimal periodAmt;

    private BigDecimal changeAmt;

    public String getPremiumCd() {
        return premiumCd;
    }

    public void setPremiumCd(String premiumCd) {
        this.premiumCd = premiumCd;
    }

    public PremiumType getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(PremiumType premiumType) {
        this.premiumType = premiumType;
    }

    public BigDecimal getAnnualAmt() {
        return annualAmt;
    }

    public void setAnnualAmt(BigDecimal annualAmt) {
        this.annualAmt = annualAmt;
    }

    public BigDecimal getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(BigDecimal actualAmt) {
        this.actualAmt = actualAmt;
    }

    public BigDecimal getPeriodAmt() {
        return periodAmt;
    }

    public void setPeriodAmt(BigDecimal periodAmt) {
        this.periodAmt = periodAmt;
    }

    public BigDecimal getChangeAmt() {
        return changeAmt;
    }

    public void setChangeAmt(BigDecimal changeAmt) {
        this.changeAmt = changeAmt;
    }
}
