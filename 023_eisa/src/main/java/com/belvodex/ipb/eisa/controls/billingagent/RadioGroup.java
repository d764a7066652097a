/*
 * Reads and sets a group of radio buttons, each an input inside a label whose text is the option
 * value. The static block adjusts the static default locators once, when the class loads. Each
 * instance then copies them into its own fields, and applyConfiguration(name) can replace that
 * instance's locators. setRawValue clicks by label text, getRawValue reads the checked input's
 * label, and getAllValues lists every label.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.utils.meters.WaitMeters;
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

public class RadioGroup extends AbstractEditableStringElement implements SelectableElement<String>, HighlightableElement{

	@ClassConfigurator.Configurable
    private static By rBtnFirstInput = By.xpath(".//label[1]/span/input");
	@ClassConfigurator.Configurable
    private static ByT rBtnInputTemplate = ByT.xpath(".//label[contains(.,\"%1$s\")]/span/input");
	@ClassConfigurator.Configurable
    private static By rBtnToLabelLocator = By.xpath("./ancestor::label");
	@ClassConfigurator.Configurable
    private static By labelsLocator = By.xpath("./descendant::label");
	@ClassConfigurator.Configurable
    private static By rBtnCheckedLocator = By.xpath(".//label/span[contains(@class, 'ant-radio') and contains(@class, 'checked')]/input");
    /**
     * Instance copies are taken when an object is built, after the static block has run, so they
     * start from the class-level configuration.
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

	private ClassConfigurator config = new ClassConfigurator(this);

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

	/**
	 * Nothing is clicked when getValue already equals the requested value, so re-setting the
	 * current value skips both waits.
	 */
	@Override
    protected void setRawValue(String value) {
        if (!getValue().equals(value)) {
            ensureVisible();
            // The template matches a label that contains the value, and findElement takes the
            // first match in page order. For example, "Yes" would also match a label reading "Yes,
            // later" if that label comes first.
            getWebElement().findElement(rBtnInstanceInputTemplate.format(value)).click();
            WaitMeters.capture("PAGE_LOAD");
	           // to ensure page is ready to interact
				waitForPageUpdate();
        }
    }

    /**
     * No checked input while the group is present means nothing is selected, and "" is returned.
     * If the group itself is gone, the exception is rethrown.
     */
    @Override
    protected String getRawValue() {
        try {
            return getWebElement().findElement(rBtnInstanceCheckedLocator).findElement(rBtnInstanceToLabelLocator).getText();
        } catch (NoSuchElementException e) {
            if (isPresent()) {
                return "";
            }
            throw e;
        }
    }

    /**
     * Returns the trimmed text of every descendant label in page order, or an empty list when
     * there are none.
     */
    public List<String> getAllValues() {
        List<WebElement> labels = getWebElement().findElements(instanceLabelsLocator);
        List<String> values = new ArrayList<>();
        for (WebElement label : labels) {
            values.add(label.getText().trim());
        }
        return values;
    }

    /**
     * Only the first label's input is checked, so the whole group counts as enabled exactly when
     * that one input is.
     */
    @Override
    public boolean isEnabled() {
        return getWebElement().findElement(rBtnInstanceFirstInput).isEnabled();
    }

}
