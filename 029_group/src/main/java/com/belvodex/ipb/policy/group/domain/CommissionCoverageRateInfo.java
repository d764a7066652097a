/*
 * Persisted commission rate info tied to one coverage code of at most 20 characters. The copy
 * constructor passes the source to the parent constructor and leaves coverageCd null, so callers
 * set it afterwards.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

@CanInvoke
@Entity
@CanExtend
public class CommissionCoverageRateInfo extends CommissionRateInfo {

    @Column(length = 20)
    private String coverageCd;

    public CommissionCoverageRateInfo() {
        super();
    }

    public CommissionCoverageRateInfo(CommissionRateInfo commissionRateInfo) {
        super(commissionRateInfo);
    }

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

}
