// Replacement (stand-in) for the outside istf test framework's PagedTable: a table shown page by page.
package com.belvodex.istf.webdriver.controls.composite.table;

public interface PagedTable {
    Table getSelf();

    Pagination pagination();
}
