/*
 * A combo box for the language switcher whose current value is the alt text of the selected
 * language image rather than the base ComboBox reading. Constructors without a waiter pass
 * Waiters.DEFAULT.
 */
package com.belvodex.ipb.eisa.controls.persona;

import com.belvodex.ipb.eisa.controls.billingagent.ComboBox;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class ChangeLanguageComboBox extends ComboBox {
    public ChangeLanguageComboBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public ChangeLanguageComboBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public ChangeLanguageComboBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public ChangeLanguageComboBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected String getRawValue() {
        return getWebElement().findElement(By.xpath("//div[@class=\'selected_language\']//img")).getAttribute("alt").trim();
    }
}
