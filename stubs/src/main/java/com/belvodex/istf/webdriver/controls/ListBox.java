// Replacement (stand-in) for the outside istf test framework's ListBox: a multiple-choice select; setting a list
// selects exactly those options (each written as for ComboBox).
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.Select;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class ListBox extends AbstractStringListElement implements SelectableElement<String> {
    public ListBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public ListBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public ListBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public ListBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    public void setValue(String value) {
        setValue(Collections.singletonList(value));
    }

    @Override
    protected void setRawValue(List<String> values) {
        Select select = new Select(getWebElement());
        if (select.isMultiple()) {
            select.deselectAll();
        }
        values.forEach(v -> ComboBox.select(select, v));
    }

    @Override
    protected List<String> getRawValue() {
        return new Select(getWebElement()).getAllSelectedOptions().stream().map(o -> o.getText().trim()).collect(Collectors.toList());
    }

    @Override
    public List<String> getAllValues() {
        return new Select(getWebElement()).getOptions().stream().map(o -> o.getText().trim()).collect(Collectors.toList());
    }
}
