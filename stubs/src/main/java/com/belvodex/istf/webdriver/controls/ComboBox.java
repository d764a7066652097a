// Replacement (stand-in) for the outside istf test framework's ComboBox: a single-choice select, set by visible text
// or by "value=…", "index=…" (from 0) or "label=…".
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

import java.util.List;
import java.util.stream.Collectors;

public class ComboBox extends AbstractEditableStringElement implements SelectableElement<String> {
    public ComboBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public ComboBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public ComboBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public ComboBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    static void select(Select select, String value) {
        if (value.startsWith("value=")) {
            select.selectByValue(value.substring(6));
        } else if (value.startsWith("index=")) {
            select.selectByIndex(Integer.parseInt(value.substring(6)));
        } else if (value.startsWith("label=")) {
            select.selectByVisibleText(value.substring(6));
        } else {
            select.selectByVisibleText(value);
        }
    }

    @Override
    protected void setRawValue(String value) {
        select(new Select(getWebElement()), value);
    }

    @Override
    protected String getRawValue() {
        List<WebElement> selected = new Select(getWebElement()).getAllSelectedOptions();
        return selected.isEmpty() ? "" : selected.get(0).getText().trim();
    }

    @Override
    public List<String> getAllValues() {
        return new Select(getWebElement()).getOptions().stream().map(o -> o.getText().trim()).collect(Collectors.toList());
    }
}
