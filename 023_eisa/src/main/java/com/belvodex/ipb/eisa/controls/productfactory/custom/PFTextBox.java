/*
 * Text field whose writes clear the field, type the value, and tab out. The write is wrapped in
 * Action.before and Action.after, and it ends with a PAGE_LOAD meter capture and a page-update
 * wait. Reads return the trimmed value attribute, and the disabled attribute is added to the
 * enabled check.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.ipb.eisa.waiters.AngularLoadingWaiter;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.apache.commons.lang3.StringUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class PFTextBox extends PFAbstractEditableStringElement {

    public PFTextBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFTextBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFTextBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFTextBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(String value) {
        Action.before();
        getWebElement().clear();
        // The Angular loading waiter runs between clearing and typing, so any processing started
        // by the clear finishes before keys arrive.
        AngularLoadingWaiter.get().go();
        // A null or empty value leaves the field cleared and only the TAB is sent.
        if (StringUtils.isNotEmpty(value)) {
            getWebElement().sendKeys(value);
        }
        // Press TAB to move focus out of the field
        BrowserController.get().getActions().sendKeys(Keys.TAB).build().perform();
        Action.after();
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    @Override
    protected String getRawValue() {
        // The live value attribute is read and trimmed, so "  12 " reads as "12".
        return getAttribute("value").trim();
    }

    @Override
    public boolean isEnabled() {
        // Counts as enabled when the base check passes and the disabled attribute does not read
        // "true"; a missing attribute parses to false.
        return super.isEnabled() && !Boolean.parseBoolean(getWebElement().getAttribute("disabled"));
    }
}
