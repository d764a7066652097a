/*
 * Combo box for a custom, non-native list. The current value is read as the text of the opener
 * element, and a new value is chosen by opening the list, clicking the option whose value
 * attribute matches, then sleeping and waiting for the page. The opener and option locators and
 * the sleep time are static and can be configured through ClassConfigurator, which runs once when
 * the class loads.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.ComboBox;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class PFJSClickComboBox extends ComboBox {

    @ClassConfigurator.Configurable
    private static By valueListOpenerLocator = By.xpath("//md-select[@name='type']");
    @ClassConfigurator.Configurable
    private static String valueListXpath = "//md-option[@value='%s' and @ng-value='type']";
    @ClassConfigurator.Configurable
    private static ByT valueLocatorTemplate = ByT.xpath(valueListXpath);
    @ClassConfigurator.Configurable
    private static int timeout = 1500;

    static {
        // Java runs this block after all static field initializers above, so the configuration is
        // applied to the values already assigned.
        ClassConfigurator configurator = new ClassConfigurator(PFJSClickComboBox.class);
        configurator.applyConfiguration();
    }

    public PFJSClickComboBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFJSClickComboBox(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public PFJSClickComboBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFJSClickComboBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(String value) {
        // When the displayed text already equals the requested value, nothing is clicked.
        if (!getRawValue().equals(value)) {
            openValuesList();
            try {
                new PFJSButton(valueLocatorTemplate.format(value)).click();
                Waiters.SLEEP(timeout).go();
                WaitMeters.capture("PAGE_LOAD");
                waitForPageUpdate();
            } catch (Exception e) {
                // The list is clicked again so that it is closed before the original exception is
                // rethrown.
                openValuesList();
                throw e;
            }
        }
    }

    @Override
    protected String getRawValue() {
        return new StaticElement(this, valueListOpenerLocator).getValue();
    }

    //in case of error valueList may not close
    private void openValuesList() {
        new PFJSButton(valueListOpenerLocator).click();
    }

}
