// Replacement (stand-in) for the outside istf test framework's RadioButton: selected by setting true.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public class RadioButton extends CheckBox {
    public RadioButton(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public RadioButton(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public RadioButton(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public RadioButton(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(Boolean value) {
        if (value && !getRawValue()) {
            click();
        }
    }
}
