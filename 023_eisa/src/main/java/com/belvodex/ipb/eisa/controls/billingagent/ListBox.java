/*
 * Drives a dropdown selection control whose options are li items in a separate dropdown container.
 * setRawValue opens the dropdown if none is visible, then clicks each requested option by exact
 * text or by zero-based index. It waits for the page after each click and finally moves focus away
 * with TAB. The single-value and all-values setters all hand a list to setValue.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.controls.AbstractStringListElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.HighlightableElement;
import com.belvodex.istf.webdriver.controls.SelectableElement;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriverException;

public class ListBox extends AbstractStringListElement implements SelectableElement<String>, HighlightableElement {

	/**
	 * Searched from the page body, not from this control, so it matches whichever select or menu
	 * dropdown is open and not marked hidden anywhere on the page.
	 */
	private StaticElement optionsHolder =//change locator if DOM will change!
            new StaticElement(By.xpath("//body//div[(contains(concat(' ', @class, ' '), ' ant-select-dropdown ') or " +
                    "contains(concat(' ', @class, ' '), ' ant-dropdown '))  and " +
                    "not(contains(@class,'ant-select-dropdown-hidden')) and " +
                    "not(contains(@class,'ant-dropdown-hidden'))]"));
   
    public ListBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public ListBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public ListBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public ListBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(List<String> values) {
    	// Clicking only when no open dropdown is found keeps an already opened dropdown from being
    	// toggled shut.
    	if (!optionsHolder.isPresent()) {//might be already opened
            click();
            optionsHolder.waitFor(BaseElement::isPresent);
        }
        for (String value : values) {
        	// A value such as "index=2" picks by position and selects the third option; any other
        	// string is matched against option text.
        	if (value.startsWith("index=")) {
        		selectByIndex(value.split("=")[1]);
        	} else {
        		selectByVisibleText(value);
        	}
            // Each click can trigger a page update, so the wait runs before the next option is
            // chosen.
            waitForPageUpdate();
        }
        // TAB moves focus off the control; if the driver rejects the key press, a fixed 300 ms
        // sleep runs instead before the page-load meter is captured.
        try {
        	getWebElement().sendKeys(Keys.TAB);
        } catch (WebDriverException wde) {
        	Waiters.SLEEP(300).go();
        }
        WaitMeters.capture("PAGE_LOAD");
    }
    
    /**
     * The option's whole text must equal the value exactly; a partial match is not enough.
     */
    private void selectByVisibleText(String value) {
    	optionsHolder.getWebElement().findElement(By.xpath(String.format(".//li[.='%s']", value))).click();
    }
    
    /**
     * One is added inside the XPath because XPath positions start at 1, so "0" gives li[0+1], the
     * first option.
     */
    private void selectByIndex(String index) {
    	optionsHolder.getWebElement().findElement(By.xpath(String.format(".//li[%s+1]", index))).click();
    }
    
    public void setValue(String value) {
        setValue(Collections.singletonList(value));
    }

    @Override
    protected String buildSetValueErrorMessage(List<String> value, Exception exception) {
        String message = String.format("Cannot set value of %1$s %2$s to '%3$s'. "
                + "Available values: %4$s", this.getClass().getSimpleName(), this, value, getAllValues());
        return message;
    }

    public void setAllValues() {
        setAllValuesBut(new ArrayList<>());
    }

    public void setAllValuesBut(String excludedValue) {
        setAllValuesBut(Collections.singletonList(excludedValue));
    }

    /**
     * Every occurrence of each excluded value is removed from the getAllValues list before the
     * rest is set; an empty exclusion list sets everything that list holds.
     */
    public void setAllValuesBut(List<String> excludedValues) {
        List<String> values = getAllValues();
        values.removeAll(excludedValues);
        setValue(values);
    }

    public void unsetValue(String value) {
        unsetValues(Collections.singletonList(value));
    }

    public void unsetAllValues() { // no-op
    }

    public void unsetValues(List<String> values) { // no-op
    }

    /**
     * Read from the immediate parent div: the control counts as disabled only when that div's
     * class contains ant-select-disabled.
     */
    @Override
    public boolean isEnabled() {
        return !getWebElement().findElement(By.xpath("./parent::div")).getAttribute("class").contains("ant-select-disabled");
    }

    @Override
    protected List<String> getRawValue() {
        return new ArrayList<>();
    }

    public List<String> getAllValues() {
        return new ArrayList<>();
    }
}
