// Replacement (stand-in) for the outside istf test framework's NamedTable: a table known by a name, whose columns are
// an enum of Named values.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Named;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public class NamedTable<E extends Enum<E> & Named> extends Table {
    public NamedTable(String name, By locator) {
        this(name, locator, Waiters.DEFAULT);
    }

    public NamedTable(String name, By locator, Waiter waiter) {
        super(locator, waiter);
        this.name = name;
    }

    public NamedTable(String name, BaseElement<?, ?> parent, By locator) {
        this(name, parent, locator, Waiters.DEFAULT);
    }

    public NamedTable(String name, BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
        this.name = name;
    }
}
