/*
 * Clickable web-studio element that calls Action.waitUntilProgressIsOver both before and after the
 * inherited click. The constructor that takes only a locator uses Waiters.NONE.
 */
package com.belvodex.ipb.eisa.controls.webstudio;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class WSClickableElement extends WSAbstractElement<Void> {

    public WSClickableElement(By locator) {
        super(locator, Waiters.NONE);
    }

    public WSClickableElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    @Override
    public void click() {
        Action.waitUntilProgressIsOver();
        super.click();
        Action.waitUntilProgressIsOver();
    }

}
