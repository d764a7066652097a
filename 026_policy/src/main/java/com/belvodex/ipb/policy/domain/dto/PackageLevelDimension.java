/*
 * Deprecated mutable carrier for sic code, group code, brand, underwriting company and package
 * code. Each field has a plain getter and setter with no validation or derived logic.
 */
package com.belvodex.ipb.policy.domain.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;

@Deprecated
@CanExtend
@CanInvoke
public class PackageLevelDimension extends UniversalUnpersistentEntity {
    /**
     * A boxed Integer, so an unset sic code reads as null rather than zero.
     */
    private Integer sicCode;
    private String groupCd;
    private String brand;
    private String underwritingCompany;
    private String packageCd;

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public PackageLevelDimension() {
    }

    public Integer getSicCode() {
        return sicCode;
    }

    public void setSicCode(Integer sicCode) {
        this.sicCode = sicCode;
    }

    public String getGroupCd() {
        return groupCd;
    }

    public void setGroupCd(String groupCd) {
        this.groupCd = groupCd;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getUnderwritingCompany() {
        return underwritingCompany;
    }

    public void setUnderwritingCompany(String underwritingCompany) {
        this.underwritingCompany = underwritingCompany;
    }

    public String getPackageCd() {
        return packageCd;
    }

    public void setPackageCd(String packageCd) {
        this.packageCd = packageCd;
    }
}
