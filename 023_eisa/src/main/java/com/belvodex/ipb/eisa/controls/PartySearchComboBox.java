/*
 * Combo box for party search that, after each value is set, clicks a Cancel button in a visible
 * party search form whenever one is present. A static initializer applies class configuration and
 * then builds the single shared Cancel button that every instance uses.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.ComboBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class PartySearchComboBox extends ComboBox{
    @ClassConfigurator.Configurable
    private static ByT cancelButtonLocatorTemplate = ByT.xpath("//div[contains(@id, 'partySearch') or contains(@id, 'searchParty')]//form[not(ancestor::div[contains(@style,'hidden')]) and not(ancestor::div[contains(@style,'display: none')])]//input[@value = '$<Cancel>']");

    public static Button buttonCancel;

    static {
        // Configuration must be applied before the button is built, otherwise a configured
        // override of the locator template would not reach buttonCancel.
        ClassConfigurator configurator = new ClassConfigurator(PartySearchComboBox.class);
        configurator.applyConfiguration();
        buttonCancel = new Button(cancelButtonLocatorTemplate.format());
    }

    public PartySearchComboBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PartySearchComboBox(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public PartySearchComboBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PartySearchComboBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(String value) {
        super.setRawValue(value);
        // The button is clicked only when present, so setting a value where no search form opens
        // leaves the page untouched.
        if (buttonCancel.isPresent()) {
            buttonCancel.click();
        }
    }

}
