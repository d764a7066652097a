// Replacement (stand-in) for the outside istf test framework's SelectableElement: a control with a set of options.
package com.belvodex.istf.webdriver.controls;

import java.util.List;

public interface SelectableElement<T> {
    List<T> getAllValues();
}
