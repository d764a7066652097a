package com.belvodex.ipb.base.lookups;

import javax.persistence.Entity;

/**
 * A lookup value with a code and its display value.
 *
 * @param <T> the type the value is bound to in the caller's context
 */
@Entity
public class CodeValueLookup<T> extends LookupValue {

    private static final long serialVersionUID = 1L;

    private String code;

    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
