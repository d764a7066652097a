/*
 * A named table that mixes sorting, paging and filtering into NamedTable and owns one
 * PaginationImpl built from a pagination locator. Constructors given no pagination locator use a
 * span whose id contains dataScroller and whose style does not contain display:none. getSelf must
 * be overridden here because each mixin interface declares its own default getSelf, and Java
 * requires the class to resolve that clash. searchForRow combines the paginator's stream with the
 * table's row lookup.
 */
package com.belvodex.ipb.eisa.controls.composite;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Named;
import com.belvodex.istf.webdriver.controls.composite.table.NamedTable;
import com.belvodex.istf.webdriver.controls.composite.table.Row;
import com.belvodex.istf.webdriver.controls.composite.table.Table;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;

public class TableExtended<E extends Enum<E> & Named> extends NamedTable<E> implements SortableTableImpl, PagedTableImpl, FilterableTableImpl {

    private static final String DEFAULT_DATA_SCROLLER_LOCATOR = "//span[contains(@id,'dataScroller') and not(contains(@style,'display:none'))]";
    /**
     * Assigned once by every constructor, through setPagination.
     */
    PaginationImpl pagination;

    public TableExtended(String name, By locator) {
        super(name, locator);
        setPagination(By.xpath(DEFAULT_DATA_SCROLLER_LOCATOR));
    }

    public TableExtended(String name, By locator, By paginationLocator) {
        super(name, locator);
        setPagination(paginationLocator);
    }

    /**
     * This constructor uses the default paginator.
     */
    public TableExtended(String name, By locator, Waiter waiter) {
        super(name, locator, waiter);
        setPagination(By.xpath(DEFAULT_DATA_SCROLLER_LOCATOR));
    }

    public TableExtended(String name, By locator, Waiter waiter, By paginationLocator) {
        super(name, locator, waiter);
        setPagination(paginationLocator);
    }

    public TableExtended(String name, BaseElement<?, ?> parent, By locator, By paginationLocator) {
        super(name, parent, locator);
        setPagination(paginationLocator);
    }

    public TableExtended(String name, BaseElement<?, ?> parent, By locator, Waiter waiter, By paginationLocator) {
        super(name, parent, locator, waiter);
        setPagination(paginationLocator);
    }

    @Override
    public Table getSelf() {
        return this;
    }

    private void setPagination(By paginationLocator) {
        pagination = new PaginationImpl(paginationLocator);
    }

    // walks through the pages until one contains rows matching the given values
    public void searchForRow(Map<String, String> map) {
        // The stream element itself is ignored; each check re-reads matching rows from the table.
        // findFirst stops pulling at the first element whose check finds a row. Its Optional
        // result is discarded, so the caller is never told whether a match was found.
        pagination.stream()
            .filter(i -> {
                List<Row> rows = getRows(map);
                return rows.size() > 0;
            })
            .findFirst();
    }

    @Override
    public PaginationImpl pagination() {
        return pagination;
    }

    @Override
    public TableExtended<?> applyConfiguration(String configurationName) {
        // The cast narrows the base return type so calls can be chained on TableExtended.
        return (TableExtended<?>) super.applyConfiguration(configurationName);
    }
}
