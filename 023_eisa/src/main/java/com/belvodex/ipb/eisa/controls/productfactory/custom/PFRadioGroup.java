/*
 * Handles a radio group laid out as table cells, each holding an input and its label, with the
 * label text as the value. Writing locates the input whose cell label contains the value and
 * clicks it. Reading walks from the checked input up to its cell label. Reading the full option
 * list collects the text of every labelled cell. All locators are static configurable fields that
 * are shared by every instance.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class PFRadioGroup extends PFAbstractEditableStringElement {

    @ClassConfigurator.Configurable
    private static By rBtnFirstInput = By.xpath(".//td[1]/input");

    @ClassConfigurator.Configurable
    private static ByT rBtnInputTemplate = ByT.xpath(".//td[label[contains(.,\"%1$s\")]]/input");

    @ClassConfigurator.Configurable
    private static By rBtntoLabelLocator = By.xpath("./ancestor::td/label");

    @ClassConfigurator.Configurable
    private static By labelsLocator = By.xpath("./descendant::td[label]");

    @ClassConfigurator.Configurable
    private static By rBtnCheckedLocator = By.cssSelector("input:checked");

    static {
        ClassConfigurator configurator = new ClassConfigurator(PFRadioGroup.class);
        configurator.applyConfiguration();
    }

    public PFRadioGroup(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFRadioGroup(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFRadioGroup(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFRadioGroup(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(String value) {
        // When getValue already equals the target, nothing is clicked and no page-update wait
        // happens.
        if (!getValue().equals(value)) {
            Action.before();
            ensureVisible();
            getWebElement().findElement(rBtnInputTemplate.format(value)).click();
            Action.after();
            WaitMeters.capture("PAGE_LOAD");
            waitForPageUpdate();
        }
    }

    @Override
    protected String getRawValue() {
        try {
            // The chain goes from the checked input to its enclosing td label; the text is not
            // trimmed, unlike in getAllValues.
            return getWebElement()
                    .findElement(rBtnCheckedLocator)
                    .findElement(rBtntoLabelLocator)
                    .getText();
        } catch (NoSuchElementException e) {
            // No checked input in a present group means no selection and yields ""; if the group
            // itself is absent, the exception is rethrown.
            if (isPresent()) {
                return "";
            }
            throw e;
        }
    }

    public List<String> getAllValues() {
        List<WebElement> labels = getWebElement().findElements(labelsLocator);
        List<String> values = new ArrayList<>();
        for (WebElement label : labels) {
            values.add(label.getText().trim());
        }
        return values;
    }

    @Override
    public boolean isEnabled() {
        // Only the input in the first cell is checked, so the whole group counts as enabled or
        // disabled by that one button.
        return getWebElement().findElement(rBtnFirstInput).isEnabled();
    }
}
