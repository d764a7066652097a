/*
 * Treats a group of labelled radio inputs as one string control whose value is the text of the
 * checked option's label. Reading finds the input under a span carrying both ant-radio and checked
 * classes, then walks up to its label. Writing clicks the input inside the label containing the
 * requested text. Locators exist twice: static defaults that class-level configuration can
 * override, and per-instance copies that a named configuration changes through applyConfiguration.
 */
package com.belvodex.ipb.eisa.controls.persona;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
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
import org.openqa.selenium.interactions.Locatable;

public class RadioGroup extends AbstractEditableStringElement implements SelectableElement<String>, HighlightableElement {
    @ClassConfigurator.Configurable
    private static By rBtnFirstInput = By.xpath(".//label[1]/span/input");
    @ClassConfigurator.Configurable
    private static ByT rBtnInputTemplate = ByT.xpath(".//label[contains(.,\"%1$s\")]/span/input");
    @ClassConfigurator.Configurable
    private static By rBtnToLabelLocator = By.xpath("./ancestor::label");
    @ClassConfigurator.Configurable
    private static By labelsLocator = By.xpath("./descendant::label");
    @ClassConfigurator.Configurable
    private static By rBtnCheckedLocator = By.xpath(".//label/span[contains(@class, \'ant-radio\') and contains(@class, \'checked\')]/input");
    /**
     * Instance copies take the static values at construction, after the static block has applied
     * class configuration, so per-instance changes stay local.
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
    /**
     * Bound to this instance, so applyConfiguration edits the instance locator fields, not the
     * static defaults.
     */
    private ClassConfigurator config = new ClassConfigurator(this);
    /**
     * Read once at class load; true when the property is absent.
     */
    private static final Boolean IS_ENSURE_VISIBLE = PropertyProvider.getProperty("webdriver.element.ensurevisible", true);

    static {
        ClassConfigurator configurator = new ClassConfigurator(RadioGroup.class);
        configurator.applyConfiguration();
    }

    public RadioGroup(By locator) {
        this(null, locator, Waiters.DEFAULT);
    }

    public RadioGroup(By locator, Waiter waiter) {
        this(null, locator, waiter);
    }

    public RadioGroup(BaseElement<?, ?> parent, By locator) {
        this(parent, locator, Waiters.DEFAULT);
    }

    public RadioGroup(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public RadioGroup applyConfiguration(String configurationName) {
        return (RadioGroup) config.applyConfiguration(configurationName);
    }

    @Override
    protected void setRawValue(String value) {
        // No click when the option is already selected. The label is matched with contains, so for
        // value "No" the first label whose text contains "No" is clicked.
        if (!getValue().equals(value)) {
            ensureVisible();
            getWebElement().findElement(rBtnInstanceInputTemplate.format(value)).click();
            // Records a page-load wait measurement, then waits for the page to update after the
            // click.
            WaitMeters.capture("PAGE_LOAD");
            waitForPageUpdate();
        }
    }

    @Override
    protected String getRawValue() {
        // An empty string means the group is present but nothing is checked; if the group itself
        // is missing the exception is rethrown.
        try {
            return getWebElement().findElement(rBtnInstanceCheckedLocator).findElement(rBtnInstanceToLabelLocator).getText();
        } catch (NoSuchElementException e) {
            if (isPresent()) {
                return "";
            } else {
                throw e;
            }
        }
    }

    public List<String> getAllValues() {
        // Returns each label's trimmed text in document order; an empty group gives an empty list.
        List<WebElement> labels = getWebElement().findElements(instanceLabelsLocator);
        List<String> values = new ArrayList<>();
        for (WebElement label : labels) {
            values.add(label.getText().trim());
        }
        return values;
    }

    @Override
    protected void ensureVisible() {
        // Scrolls to half the element's viewport Y, e.g. y=800 gives scrollTo(0, 400), then sleeps
        // a fixed 500 ms.
        if (IS_ENSURE_VISIBLE) {
            BrowserController.get()
                    .executeScript("window.scrollTo(0, arguments[0]);", ((Locatable) getWebElement()).getCoordinates().inViewPort().getY() / 2);
            Waiters.SLEEP(500L).go();
        }
    }

    @Override
    public boolean isEnabled() {
        // Only the first option's input is checked, so the group counts as enabled exactly when
        // that input is.
        return getWebElement().findElement(rBtnInstanceFirstInput).isEnabled();
    }

}
