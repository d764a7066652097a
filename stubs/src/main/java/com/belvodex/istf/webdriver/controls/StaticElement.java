// Replacement (stand-in) for the outside istf test framework's StaticElement: a read-only control (its text).
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public class StaticElement extends BaseElement<Void, String> {
    public StaticElement(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public StaticElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public StaticElement(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public StaticElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.STRING;
    }

    @Override
    protected String normalize(Object rawValue) {
        return rawValue == null ? null : rawValue.toString();
    }

    @Override
    protected String getRawValue() {
        return getWebElement().getText().trim();
    }

    @Override
    protected void setRawValue(Void value) {
        throw new UnsupportedOperationException(this + " is read-only");
    }

    @Override
    public void fill(TestData td) {
    }
}
