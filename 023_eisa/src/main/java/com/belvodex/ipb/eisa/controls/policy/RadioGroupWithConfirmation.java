/*
 * Radio-button group whose value is the label text of the checked input. Setting a different value
 * clicks the input whose cell label contains that text. If a popup dialog then shows, it is
 * confirmed with Yes, and the method waits for the page to refresh. Static locators are the
 * defaults, and the static block runs ClassConfigurator on them. Each instance copies them into
 * its own fields, which applyConfiguration(name) can change through the instance-bound
 * configurator.
 */
package com.belvodex.ipb.eisa.controls.policy;

import com.belvodex.ipb.eisa.controls.billingagent.RadioGroup;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.HighlightableElement;
import com.belvodex.istf.webdriver.controls.SelectableElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class RadioGroupWithConfirmation extends AbstractEditableStringElement implements SelectableElement<String>, HighlightableElement {
    @ClassConfigurator.Configurable
    public static String defaultDialogLocator = "//div[(contains(@id, '_container') and (descendant::div[contains(@id, '_header')]) or (contains(@id, 'PopupId') or (@role='dialog')) and (contains(@style, 'visibility: visible'))) and not(@aria-hidden='true') and not(ancestor::div[contains(@style,'hidden')]) and not(ancestor::div[contains(@style,'display: none')])]";
    @ClassConfigurator.Configurable
    public static String buttonYes = "//*[@value='$<Yes>' or @value='$<YES>' or text()='$<Yes>' or text()='$<YES>']";

    /**
     * isEnabled judges the whole group by this first input only.
     */
    @ClassConfigurator.Configurable
    private static By rBtnFirstInput = By.xpath(".//td/input");

    /**
     * %1$s is replaced with the requested value. The match uses contains, so asking for "Yes" also
     * matches a label such as "Yes, always", and findElement clicks the first such input in
     * document order.
     */
    @ClassConfigurator.Configurable
    private static ByT rBtnInputTemplate = ByT.xpath(".//td[label[contains(.,'%1$s')]]/input");

    /**
     * Climbs from the checked input to the label in its enclosing cell, whose text is the group's
     * value.
     */
    @ClassConfigurator.Configurable
    private static By rBtnToLabelLocator = By.xpath("./ancestor::td/label");

    @ClassConfigurator.Configurable
    private static By labelsLocator = By.xpath("./descendant::td/label");

    @ClassConfigurator.Configurable
    private static By rBtnCheckedLocator = By.cssSelector("input:checked");

    /**
     * Instance locators start from the static values as they stand after class loading, so
     * class-level configuration seeds every new group.
     */
    @ClassConfigurator.Configurable
    private By rBtnInstanceFirstInput = rBtnFirstInput;

    @ClassConfigurator.Configurable
    private ByT rBtnInstanceInputTemplate = rBtnInputTemplate;

    @ClassConfigurator.Configurable
    private By rBtnInstanceToLabelLocator = rBtnToLabelLocator;

    @ClassConfigurator.Configurable
    private By instanceLabelsLocator = labelsLocator;

    @ClassConfigurator.Configurable
    private By rBtnInstanceCheckedLocator = rBtnCheckedLocator;

    static {
        ClassConfigurator configurator = new ClassConfigurator(RadioGroupWithConfirmation.class);
        configurator.applyConfiguration();
    }

    /**
     * Bound to this instance, so named configurations change only this object's locator fields.
     */
    private ClassConfigurator config = new ClassConfigurator(this);

    public RadioGroupWithConfirmation(By locator) {
        this(null, locator, Waiters.DEFAULT);
    }

    public RadioGroupWithConfirmation(By locator, Waiter waiter) {
        this(null, locator, waiter);
    }

    public RadioGroupWithConfirmation(BaseElement<?, ?> parent, By locator) {
        this(parent, locator, Waiters.DEFAULT);
    }

    public RadioGroupWithConfirmation(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public RadioGroupWithConfirmation applyConfiguration(String configurationName) {
        // The cast lets callers keep chaining on the group type.
        return (RadioGroupWithConfirmation) config.applyConfiguration(configurationName);
    }

    @Override
    protected void setRawValue(String value) {
        // Nothing is clicked when the value already matches, so no dialog, meter capture or page
        // wait happens.
        if (!getValue().equals(value)) {
            // The input must be scrolled into view before it can be clicked.
            ensureVisible();
            getWebElement().findElement(rBtnInstanceInputTemplate.format(value)).click();
            List<WebElement> dialogs = BrowserController.get().driver().findElements(ByT.xpath(defaultDialogLocator).format());
            if (!dialogs.isEmpty() && dialogs.get(0).isDisplayed()) {
                BrowserController.get().driver().findElement(ByT.xpath(defaultDialogLocator+buttonYes).format()).click();
            }
            WaitMeters.capture("PAGE_LOAD");
            waitForPageUpdate();
        }
    }

    @Override
    protected String getRawValue() {
        try {
            // Throws NoSuchElementException when no input is checked or the checked input has no
            // label.
            return getWebElement().findElement(rBtnInstanceCheckedLocator).findElement(rBtnInstanceToLabelLocator).getText();
        } catch (NoSuchElementException e) {
            // A present group with nothing selected reads as an empty string, while an absent
            // group still fails with the original exception.
            if (isPresent()) {
                return "";
            } else {
                throw e;
            }
        }
    }

    /**
     * Labels are trimmed here but not in getRawValue, so a value read from the group can differ by
     * surrounding whitespace from an entry in this list.
     */
    public List<String> getAllValues() {
        List<WebElement> labels = getWebElement().findElements(instanceLabelsLocator);
        List<String> values = new ArrayList<>();
        for (WebElement label : labels) {
            values.add(label.getText().trim());
        }
        return values;
    }

    @Override
    public boolean isEnabled() {
        return getWebElement().findElement(rBtnInstanceFirstInput).isEnabled();
    }
}
