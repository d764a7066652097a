/*
 * Represents a single radio button as a Boolean value. Writing clicks only when the selected state
 * differs from the wanted one, and test data supplies the value as a string that is parsed to a
 * Boolean.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class PFRadioButton extends BaseElement<Boolean, Boolean> {

    public PFRadioButton(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFRadioButton(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFRadioButton(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFRadioButton(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(Boolean value) {
        // XOR is true only when the state and the target differ: selected with target false gives
        // a click, while selected with target true gives none.
        if (getWebElement().isSelected() ^ value) {
            click();
        }
    }

    @Override
    protected Boolean getRawValue() {
        return getWebElement().isSelected();
    }

    @Override
    public void fill(TestData td) {
        // Absent keys leave the button untouched; Boolean.valueOf yields true only for "true" in
        // any letter case, so "yes" sets false.
        if (td.containsKey(name)) {
            setValue(Boolean.valueOf(td.getValue(name)));
        }
    }

    public TestData.Type testDataType() {
        return TestData.Type.STRING;
    }

    @Override
    protected Boolean normalize(Object rawValue) {
        if (rawValue instanceof String) {
            return Boolean.valueOf((String) rawValue);
        }
        // Anything that is not a String is rejected.
        throw new IllegalArgumentException("Value " + rawValue + " has incorrect type " + rawValue.getClass());
    }
}
