// Replacement (stand-in) for the outside istf test framework's SortableTable: a table sorted by its header cells.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.webdriver.controls.AbstractClickableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;

public interface SortableTable {
    enum SortingOrder {
        ASC, DESC, DEFAULT
    }

    Table getSelf();

    SortingOrder getSortingOrder(BaseElement<?, ?> headerCell);

    AbstractClickableStringElement getSortingElement(BaseElement<?, ?> headerCell);
}
