package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * One commission rate of a commission strategy. All kinds share one table, told apart by the discriminator column.
 */
@Entity
@DiscriminatorColumn
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public class CommissionRateInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(precision = 19, scale = 8)
    private BigDecimal rate;

    public CommissionRateInfo() {
    }

    /**
     * A new rate info with the rate of the given one.
     */
    public CommissionRateInfo(CommissionRateInfo commissionRateInfo) {
        this.rate = commissionRateInfo.getRate();
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
}
