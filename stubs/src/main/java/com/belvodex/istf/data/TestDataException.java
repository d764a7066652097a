// Replacement (stand-in) for the outside istf test framework's TestDataException: a test-data value of the wrong shape.
package com.belvodex.istf.data;

import com.belvodex.istf.exceptions.IstfException;

public class TestDataException extends IstfException {
    public TestDataException(String message) {
        super(message);
    }
}
