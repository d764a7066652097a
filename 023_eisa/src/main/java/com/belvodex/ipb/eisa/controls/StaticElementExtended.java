/*
 * Static element that can report how many page elements match its locator.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.StaticElement;

import org.openqa.selenium.By;

public class StaticElementExtended extends StaticElement {

    public StaticElementExtended(By locator) {
        super(locator);
    }

    /**
     * Returns 0 when the element is absent; otherwise it counts every match of the locator across
     * the whole page through the driver.
     */
    public int getCount() {
        if (!new StaticElement(locator).isPresent()) {
            return 0;
        }
        return BrowserController.get().driver().findElements(locator).size();
    }
}
