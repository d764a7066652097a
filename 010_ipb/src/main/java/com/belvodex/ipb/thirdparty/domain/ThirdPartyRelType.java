package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Types of third party relations.
 */
@CanInvoke
public enum ThirdPartyRelType {
    /**
     * Stored by name in ThirdPartyRelationship, so renaming breaks existing rows.
     */
    child;

    public String getName() {
        return name();
    }

}
