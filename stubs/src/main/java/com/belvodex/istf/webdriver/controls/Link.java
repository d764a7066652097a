// Replacement (stand-in) for the outside istf test framework's Link.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public class Link extends AbstractClickableStringElement {
    public Link(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public Link(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public Link(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public Link(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }
}
