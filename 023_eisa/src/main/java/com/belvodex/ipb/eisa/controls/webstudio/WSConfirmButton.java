/*
 * Web-studio confirm button whose click passes straight to the inherited click. The constructor
 * that takes only a locator uses Waiters.NONE.
 */
package com.belvodex.ipb.eisa.controls.webstudio;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class WSConfirmButton extends WSAbstractElement {

    public WSConfirmButton(By locator) {
        super(locator, Waiters.NONE);
    }

    public WSConfirmButton(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    @Override
    public void click() {
        super.click();
    }

}
