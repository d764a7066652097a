/*
 * Immutable holder pairing a deductible value of any type with two codes, set once in the
 * constructor and read through getters; unlike LimitInfo, it is not Serializable.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class DeductibleInfo {

    private final Object value;
    private final String appliesToCd;
    private final String typeCd;

    public DeductibleInfo(Object value, String appliesToCd, String typeCd) {
        this.value = value;
        this.appliesToCd = appliesToCd;
        this.typeCd = typeCd;
    }

    public Object getValue() {
        return value;
    }

    public String getAppliesToCd() {
        return appliesToCd;
    }

    public String getTypeCd() {
        return typeCd;
    }

}
