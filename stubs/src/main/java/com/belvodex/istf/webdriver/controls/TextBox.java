// Replacement (stand-in) for the outside istf test framework's TextBox: an input field; setting a value replaces the
// text (an empty value clears it).
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.webdriver.controls.strategies.impl.DefaultTextInputStrategy;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class TextBox extends AbstractEditableStringElement {
    protected DefaultTextInputStrategy inputStrategy = new DefaultTextInputStrategy();

    public TextBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public TextBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public TextBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public TextBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(String value) {
        WebElement we = getWebElement();
        inputStrategy.selectText(we);
        if (value.isEmpty()) {
            we.sendKeys(Keys.DELETE);
        } else {
            inputStrategy.enterText(we, value);
        }
    }

    @Override
    protected String getRawValue() {
        String value = getWebElement().getAttribute("value");
        return value == null ? "" : value;
    }
}
