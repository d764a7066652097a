/*
 * Plain mutable holder that pairs a coverage code value with a parent coverage code. It has a
 * no-argument constructor and a two-argument constructor that assigns both fields as given, with
 * no checks.
 */
package com.belvodex.ipb.policy.group.dto.plan;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class CoverageDependency {

    /**
     * The name is plural but the type is a single String, and nothing here splits or validates it.
     * The constructor and the setter store it exactly as passed, including null.
     */
    private String coverageCds;
    private String coverageParentCd;

    public CoverageDependency() {}

    public CoverageDependency(String coverageCds, String coverageParentCd) {
        this.coverageCds = coverageCds;
        this.coverageParentCd = coverageParentCd;
    }

    public String getCoverageCds() {
        return coverageCds;
    }

    public void setCoverageCds(String coverageCds) {
        this.coverageCds = coverageCds;
    }

    public String getCoverageParentCd() {
        return coverageParentCd;
    }

    public void setCoverageParentCd(String coverageParentCd) {
        this.coverageParentCd = coverageParentCd;
    }

}
