// Replacement (stand-in) for the outside istf test framework's AbstractEditableStringElement: a control set and read
// as text.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

public abstract class AbstractEditableStringElement extends BaseElement<String, String> {
    protected AbstractEditableStringElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected AbstractEditableStringElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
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
}
