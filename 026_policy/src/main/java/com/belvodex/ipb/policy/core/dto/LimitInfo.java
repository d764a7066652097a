/*
 * Immutable limit description: a value of any type, applies-to and type codes, and an optional
 * display text for the applies-to code. The three-argument constructor delegates with a null
 * display value.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class LimitInfo implements Serializable {

    /**
     * Declared as Object, so serializing a LimitInfo only works when the stored value is itself
     * Serializable.
     */
    private final Object value;
    private final String appliesToCd;
    private final String appliesToDisplayValue;
    private final String typeCd;

    public LimitInfo(Object value, String appliesToCd, String typeCd) {
        this(value, appliesToCd, null, typeCd);
    }

    public LimitInfo(Object value, String appliesToCd, String appliesToDisplayValue, String typeCd) {
        this.value = value;
        this.appliesToCd = appliesToCd;
        this.typeCd = typeCd;
        this.appliesToDisplayValue = appliesToDisplayValue;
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

    public String getAppliesToDisplayValue() {
        return appliesToDisplayValue;
    }

}
