/*
 * Treats a group of labelled checkboxes as a list of strings. Every operation starts from
 * getAllValues, which reads the trimmed text of each label, and finds a label's checkbox through
 * checkBoxTemplate. Reading returns the labels whose boxes are checked; writing clears every box
 * and then checks the requested ones. The configuration applied in the static block can replace
 * both locators.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.AbstractStringListElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.HighlightableElement;
import com.belvodex.istf.webdriver.controls.SelectableElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class CheckBoxList extends AbstractStringListElement implements SelectableElement<String>, HighlightableElement {

    @ClassConfigurator.Configurable
    private static By labelTemplate = By.xpath(".//label");
    @ClassConfigurator.Configurable
    private static ByT checkBoxTemplate = ByT.xpath(".//label[contains(text(), '%s')]/parent::td/input");

    static {
        ClassConfigurator configurator = new ClassConfigurator(CheckBoxList.class);
        configurator.applyConfiguration();
    }

    public CheckBoxList(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public CheckBoxList(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public List<String> getRawValue() {
        List<String> selectedCheckBoxes = new ArrayList<>();
        this.getAllValues().forEach(label -> {
            CheckBox checkBox = new CheckBox(this, checkBoxTemplate.format(label));
            // The result keeps the order of the labels on the page.
            if (checkBox.getValue()) {
                selectedCheckBoxes.add(label);
            }
        });
        return selectedCheckBoxes;
    }

    @Override
    protected void setRawValue(List<String> values) {
        // Clearing first makes the result exactly the given list; an empty list leaves every box
        // unchecked.
        uncheckAllValues();
        values.forEach(value -> {
            CheckBox checkBox = new CheckBox(this, checkBoxTemplate.format(value));
            // A value with no matching box, or whose box is disabled, fails with IstfException,
            // and the boxes checked before it stay checked.
            if (checkBox.isPresent() && checkBox.isEnabled()) {
                checkBox.setValue(true);
            } else {
                throw new IstfException(String.format("Check box with label %s is not found", value));
            }
        });
    }

    private void uncheckAllValues() {
        this.getAllValues().forEach(label -> new CheckBox(this, checkBoxTemplate.format(label)).setValue(false));
    }

    public List<String> getAllValues() {
        List<String> labelValues = new ArrayList<>();
        List<WebElement> labels = this.getWebElement().findElements(labelTemplate);
        labels.forEach(element -> labelValues.add(element.getText().trim()));
        return labelValues;
    }

}
