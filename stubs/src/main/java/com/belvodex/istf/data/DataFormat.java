// Replacement (stand-in) for the outside istf test framework's DataFormat: the test-data file formats.
package com.belvodex.istf.data;

public enum DataFormat {
    YAML
}
