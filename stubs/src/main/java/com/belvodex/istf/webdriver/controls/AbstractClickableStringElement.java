// Replacement (stand-in) for the outside istf test framework's AbstractClickableStringElement: a control that is
// clicked (filling it with any value clicks it) and reads as its text.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public abstract class AbstractClickableStringElement extends BaseElement<String, String> {
    protected AbstractClickableStringElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected AbstractClickableStringElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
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
    protected void setRawValue(String value) {
        click();
    }

    @Override
    protected String getRawValue() {
        WebElement we = getWebElement();
        String text = we.getText();
        return text.isEmpty() && we.getAttribute("value") != null ? we.getAttribute("value") : text.trim();
    }
}
