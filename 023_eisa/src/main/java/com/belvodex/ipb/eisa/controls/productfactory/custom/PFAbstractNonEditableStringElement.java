/*
 * Base for read-only text elements. Writing always throws, and filling throws only when the test
 * data carries this element's key. Every read path, whether text, web element, presence or
 * visibility, first calls Action.before() so that overlays are hidden.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public abstract class PFAbstractNonEditableStringElement extends PFAbstractStringElement<Void> {

    protected PFAbstractNonEditableStringElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected PFAbstractNonEditableStringElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(Void value) {
        // Any attempt to set the value ends here.
        throw new UnsupportedOperationException("Value of an element of class " + this.getClass() + " cannot be set.");
    }

    @Override
    protected String getRawValue() {
        // The getWebElement() call below runs Action.before() a second time.
        Action.before();
        return getWebElement().getText();
    }

    @Override
    public WebElement getWebElement() {
        Action.before();
        return super.getWebElement();
    }

    @Override
    public boolean isPresent() {
        Action.before();
        return super.isPresent();
    }

    @Override
    public boolean isVisible() {
        Action.before();
        return super.isVisible();
    }

    @Override
    public void fill(TestData td) {
        // Test data without this element's name is ignored silently; only a present key is an
        // error.
        if (td.containsKey(name)) {
            throw new UnsupportedOperationException("Element of class " + this.getClass() + " cannot be 'filled' with test data value by key " + name);
        }
    }

}
