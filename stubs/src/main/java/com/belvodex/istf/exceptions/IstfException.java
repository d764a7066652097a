// Replacement (stand-in) for the outside istf test framework's IstfException: the framework's runtime error.
package com.belvodex.istf.exceptions;

public class IstfException extends RuntimeException {
    public IstfException(String message) {
        super(message);
    }

    public IstfException(String message, Throwable cause) {
        super(message, cause);
    }
}
