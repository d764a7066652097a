package com.belvodex.ipb.crm.exception;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Thrown when a DTO cannot be turned into its domain object, or back.
 */
@CanInvoke
@CanExtend
public class ConversionException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConversionException(String message) {
        super(message);
    }
}
