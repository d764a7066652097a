// Replacement (stand-in) for the outside istf test framework's FilterableTable: a table filtered by header fields.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;

public interface FilterableTable {
    Table getSelf();

    AbstractEditableStringElement getFilterElement(BaseElement<?, ?> headerCell);
}
