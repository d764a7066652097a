package com.belvodex.ipb.eisa.controls.composite;

import com.belvodex.istf.webdriver.controls.composite.table.PagedTable;
import com.belvodex.istf.webdriver.controls.composite.table.Pagination;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

/**
 * Interface that adds pagination handling methods to the table control
 */
public interface PagedTableImpl extends PagedTable {

    /**
     * The cast only works for implementors that are Tables; TableExtended overrides this to return
     * itself.
     */
    default Table getSelf() {
        return (Table)this;
    }

    /**
     * Implementors supply the pagination control that the paging operations use.
     */
    Pagination pagination();
}
