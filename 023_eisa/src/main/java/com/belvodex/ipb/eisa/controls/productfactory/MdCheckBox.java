/*
 * Checkbox that reads its state from the web element's selected flag and toggles it by running a
 * JavaScript click on an inner element rather than a normal WebDriver click. Each toggle is
 * wrapped in Action.before() and Action.after().
 */
package com.belvodex.ipb.eisa.controls.productfactory;

import com.belvodex.ipb.eisa.controls.productfactory.custom.Action;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class MdCheckBox extends CheckBox {

    public MdCheckBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public MdCheckBox(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public MdCheckBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public MdCheckBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(Boolean value) {
        // The XOR is true only when the current and wanted states differ, so nothing is clicked
        // when they already match.
        if (getWebElement().isSelected() ^ value) {
            Action.before();
            // The script clicks the first element with both classes located inside this element.
            BrowserController.get().executeScript("arguments[0].getElementsByClassName('md-container md-ink-ripple')[0].click()", getWebElement());
            Action.after();
        }
    }

}
