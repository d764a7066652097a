// Replacement (stand-in) for the outside istf test framework's Button.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public class Button extends AbstractClickableStringElement {
    public Button(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public Button(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public Button(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public Button(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }
}
