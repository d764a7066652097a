/*
 * Checkbox that judges its checked state from the computed style of a child span's :after
 * pseudo-element, and falls back to the element's selected flag. Writing compares that judged
 * state with the wanted one and clicks only on a mismatch, inside Action.before() and
 * Action.after(). Test data and normalized values are strings parsed with Boolean.valueOf.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class PFCheckBox extends BaseElement<Boolean, Boolean> {

    public PFCheckBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFCheckBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFCheckBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFCheckBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public Boolean getValue() {
        try {
            // The style is read from the ':after' pseudo-element of the direct child span. Any
            // border-bottom-style other than "none" is taken as checked.
            String borderBottomStyle = (String) BrowserController.get().executeScript(
                    "return window.getComputedStyle(arguments[0], ':after').getPropertyValue('border-bottom-style');",
                    new StaticElement(this, By.xpath("./span")).getWebElement());
            return !borderBottomStyle.equals("none");
        } catch (Exception e) {
            return getWebElement().isSelected();
        }
    }

    @Override
    protected void setRawValue(Boolean value) {
        // The comparison uses getValue(), the style-based check, and not getRawValue().
        if (getValue() ^ value) {
            Action.before();
            click();
            Action.after();
        }
    }

    @Override
    protected Boolean getRawValue() {
        // Only the selected flag is read, without the style check used by getValue().
        return getWebElement().isSelected();
    }

    @Override
    public void fill(TestData td) {
        if (td.containsKey(name)) {
            // Boolean.valueOf returns true only for "true" in any letter case; "yes" or "1" gives
            // false.
            setValue(Boolean.valueOf(td.getValue(name)));
        }
    }

    public TestData.Type testDataType() {
        return TestData.Type.STRING;
    }

    @Override
    protected Boolean normalize(Object rawValue) {
        // Only strings are accepted, for example "TRUE" becomes true and "on" becomes false. Any
        // other type throws.
        if (rawValue instanceof String) {
            return Boolean.valueOf((String) rawValue);
        } else {
            throw new IllegalArgumentException("Value " + rawValue + " has incorrect type " + rawValue.getClass());
        }
    }
}
