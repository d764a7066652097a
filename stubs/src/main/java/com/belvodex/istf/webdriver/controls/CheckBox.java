// Replacement (stand-in) for the outside istf test framework's CheckBox: set and read as true/false.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public class CheckBox extends BaseElement<Boolean, Boolean> {
    public CheckBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public CheckBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public CheckBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public CheckBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.STRING;
    }

    @Override
    protected Boolean normalize(Object rawValue) {
        return rawValue instanceof Boolean ? (Boolean) rawValue : Boolean.valueOf(String.valueOf(rawValue));
    }

    @Override
    protected Boolean getRawValue() {
        return getWebElement().isSelected();
    }

    @Override
    protected void setRawValue(Boolean value) {
        if (getRawValue() != value) {
            click();
        }
    }

    @Override
    public void fill(TestData td) {
        if (name != null && td.containsKey(name)) {
            setValue(normalize(td.getValue(name)));
        }
    }
}
