/*
 * Checkbox whose checked state is read from its CSS class rather than the input's selected flag,
 * and which is toggled by a click. Each real toggle is wrapped in Action.before() and
 * Action.after() so that overlays are hidden first and the page is given time to settle
 * afterwards.
 */
package com.belvodex.ipb.eisa.controls.productfactory;

import com.belvodex.ipb.eisa.controls.productfactory.custom.Action;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class AdjusterCheckBox extends CheckBox {

    public AdjusterCheckBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public AdjusterCheckBox(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public AdjusterCheckBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public AdjusterCheckBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(Boolean value) {
        // The check is a substring test on the class attribute, so any class name that contains
        // "checked" counts as checked.
        boolean selected = getAttribute("class").contains("checked");

        // The XOR is true only when the current and wanted states differ, for example
        // selected=false and value=true. A checkbox already in the wanted state is not clicked.
        if (selected ^ value) {
            Action.before();
            click(ReactLoadingWaiter.get());
            Action.after();
        }
    }

}
