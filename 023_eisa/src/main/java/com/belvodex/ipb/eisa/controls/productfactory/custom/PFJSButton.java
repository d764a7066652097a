package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

/**
 * A product factory button clicked by script (it works under overlays that take a mouse click).
 */
public class PFJSButton extends PFAbstractClickableStringElement {
    public PFJSButton(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    @Override
    public void click() {
        Action.before();
        BrowserController.get().executeScript("arguments[0].click();", getWebElement());
        Action.after();
    }

    @Override
    protected String getRawValue() {
        return getWebElement().getText();
    }
}
