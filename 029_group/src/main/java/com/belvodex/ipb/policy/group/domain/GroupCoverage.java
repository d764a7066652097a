package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.CoverageEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A coverage of a group policy's participant group, taken from a plan (package) of the master policy.
 */
@Entity
@CanInvoke
@CanExtend
public class GroupCoverage extends CoverageEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String packageCd;

    public GroupCoverage() {
        super();
    }

    public GroupCoverage(String coverageCd) {
        super(coverageCd);
    }

    public String getPackageCd() {
        return packageCd;
    }

    public void setPackageCd(String packageCd) {
        this.packageCd = packageCd;
    }
}
