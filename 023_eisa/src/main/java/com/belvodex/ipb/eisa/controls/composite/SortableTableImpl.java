/*
 * Supplies table sorting. A column's order is read from the class attribute of a sort-icon span
 * inside its header cell, and the element clicked to sort is found by a locator that matches any
 * descendant of that header cell. The locators and class names are interface fields, so they are
 * implicitly static and final.
 */
package com.belvodex.ipb.eisa.controls.composite;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.controls.AbstractClickableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.composite.table.SortableTable;
import com.belvodex.istf.webdriver.controls.composite.table.Table;

import org.openqa.selenium.By;

/**
 * Override methods of SortableTable in order to support standard ISBA table sorting
 */
public interface SortableTableImpl extends SortableTable {

    @ClassConfigurator.Configurable
    By sortableColumnLocator = By.xpath("./span[contains(@class,'ui-sortable-column-icon')]");
    @ClassConfigurator.Configurable
    String ascAttrClass = "ui-icon-triangle-1-n";
    @ClassConfigurator.Configurable
    String descAttrClass = "ui-icon-triangle-1-s";
    @ClassConfigurator.Configurable
    By sortingElementLocator = By.xpath(".//*");

    default Table getSelf() {
        return (Table)this;
    }

    /**
     * Ascending is checked first, so a class string that holds both names yields ASC. If neither
     * name appears, the result is DEFAULT.
     */
    default SortableTable.SortingOrder getSortingOrder(BaseElement<?, ?> headerCell) {
        Link link = new Link(headerCell, sortableColumnLocator);
        String classAttr = link.getAttribute("class");
        if (classAttr.contains(ascAttrClass)) {
             return SortableTable.SortingOrder.ASC;
        }
        if (classAttr.contains(descAttrClass)) {
            return SortableTable.SortingOrder.DESC;
        }
        return SortableTable.SortingOrder.DEFAULT;
    }

    default AbstractClickableStringElement getSortingElement(BaseElement<?, ?> headerCell) {
        return new Link(headerCell, sortingElementLocator);
    }
}
