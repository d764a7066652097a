package com.belvodex.ipb.product.designtime.utils;

/**
 * Thrown when the model cannot be read or written by reflection.
 */
public class ModelAccessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ModelAccessException(String message) {
        super(message);
    }

    public ModelAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
