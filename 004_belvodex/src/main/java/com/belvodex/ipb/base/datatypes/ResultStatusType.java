package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumeration-type for status of operating execution with entities.
 *
 * 
 */
@CanInvoke
public enum ResultStatusType {
    /**
     * Order matters to any code that relies on ordinal(), so append new constants at the end.
     */
    Success, Failure, SuccessWithWarnings
}
