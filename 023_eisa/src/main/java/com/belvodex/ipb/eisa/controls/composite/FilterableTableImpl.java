/*
 * Adds filtering to a table. getSelf casts the implementing object to Table, and asking for a
 * header cell's filter element always throws NotImplementedException, whatever cell is passed.
 */
package com.belvodex.ipb.eisa.controls.composite;

import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.table.FilterableTable;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import org.apache.commons.lang3.NotImplementedException;

public interface FilterableTableImpl extends FilterableTable {

    default Table getSelf() {
        return (Table)this;
    }

    default AbstractEditableStringElement getFilterElement(BaseElement<?, ?> headerCell) {
        throw new NotImplementedException("Not implemented on ISBA side");
    }
}
