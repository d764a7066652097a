/*
 * Makes a product factory control that is driven by clicking and carries no value to set. Filling
 * it means one wrapped click when the test data has its key.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

/**
 * A product factory control that is clicked (with the page's masks hidden first) and reads as its text.
 */
public abstract class PFAbstractClickableStringElement extends PFAbstractStringElement<Void> {
    protected PFAbstractClickableStringElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected PFAbstractClickableStringElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public void click() {
        // Action.before and Action.after run around the click, in that order.
        Action.before();
        super.click();
        Action.after();
    }

    @Override
    protected void setRawValue(Void value) {
        // The value is Void, so setting it just clicks.
        click();
    }

    @Override
    public void fill(TestData td) {
        // Only whether the key is present counts; the value stored under it is never read.
        if (td.containsKey(name)) {
            click();
        }
    }
}
