/*
 * Unchecked exception for property access failures, built either empty or with a message and a
 * cause.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class PropertyAccessException extends RuntimeException {

    public PropertyAccessException() {
    }

    public PropertyAccessException(String message, Throwable cause) {
        super(message, cause);
    }

}
