// Replacement (stand-in) for the outside istf test framework's Named: a column (or other item) known by a name.
package com.belvodex.istf.webdriver.controls;

public interface Named {
    String getName();
}
