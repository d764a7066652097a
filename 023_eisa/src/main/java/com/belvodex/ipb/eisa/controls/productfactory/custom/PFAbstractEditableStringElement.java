/*
 * Base of text product factory controls whose fill step writes the test data value stored under
 * the control's own name.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

/**
 * A product factory control set and read as text.
 */
public abstract class PFAbstractEditableStringElement extends PFAbstractStringElement<String> {
    protected PFAbstractEditableStringElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected PFAbstractEditableStringElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public void fill(TestData td) {
        // A test data set without this control's name leaves the control as it is, so no setValue
        // call is made.
        if (td.containsKey(name)) {
            setValue(td.getValue(name));
        }
    }
}
