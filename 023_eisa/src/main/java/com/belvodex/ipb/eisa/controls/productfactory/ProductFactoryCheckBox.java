/*
 * Checkbox whose state comes from the input's selected flag and which is toggled by clicking a
 * separate label element. A click happens only when the state must change, and it is wrapped in
 * Action.before() and Action.after().
 */
package com.belvodex.ipb.eisa.controls.productfactory;

import com.belvodex.ipb.eisa.controls.productfactory.custom.Action;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

/*Check box that is toggled by clicking its label (the following sibling span)
 */
public class ProductFactoryCheckBox extends CheckBox {
    public ProductFactoryCheckBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public ProductFactoryCheckBox(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public ProductFactoryCheckBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public ProductFactoryCheckBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(Boolean value) {
        // The XOR is true only for a mismatch: for example, selected=true with value=false
        // triggers a click, while true with true does nothing.
        if (getWebElement().isSelected() ^ value) {
            Action.before();
            // The label is located relative to this element on every call, as its next sibling
            // span.
            Button labelOfCheckBox = new Button(this, By.xpath("./following-sibling::span"));
            labelOfCheckBox.click();
            Action.after();
        }
    }

}
