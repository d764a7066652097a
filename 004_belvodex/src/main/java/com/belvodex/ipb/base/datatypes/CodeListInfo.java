package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

/**
 * A code and where its display value comes from: a lookup (by lookup name) or an enum type.
 */
public class CodeListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String lookupName;

    /** The name of the enum type, whose display values are in the bundle of that name. */
    private String enumType;

    public CodeListInfo(String code, String lookupName) {
        this.code = code;
        this.lookupName = lookupName;
    }

    public CodeListInfo(String code, Class<? extends Enum> enumType) {
        this.code = code;
        this.enumType = enumType.getName();
    }

    public String getCode() {
        return code;
    }

    public String getLookupName() {
        return lookupName;
    }

    public String getEnumType() {
        return enumType;
    }

    public boolean isLookup() {
        return lookupName != null;
    }
}
