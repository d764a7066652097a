package com.belvodex.ipb.eisa.controls.webstudio;

import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import org.openqa.selenium.By;

public class WSButton extends WSAbstractElement<Void> {

    public WSButton(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    @Override
    public void click() {
        // Clicks again until the button is no longer present or no longer visible; there is no
        // limit on attempts.
        while (isPresent() && isVisible()) {
            super.click();
        }
    }

}
