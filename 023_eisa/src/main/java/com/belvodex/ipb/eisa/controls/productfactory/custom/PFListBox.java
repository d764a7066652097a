/*
 * Drives a multi-value list control that is read and written two ways. Values are chosen by
 * opening the element and clicking option texts that are found through the id in its aria-owns
 * attribute. Reading and clearing go through a Selenium Select on the same element. The
 * single-value and exclude-list helpers reduce to setValue or unsetValues with a list. setRawValue
 * and both unset paths end by capturing the PAGE_LOAD wait meter and then waiting for the page
 * update.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class PFListBox extends PFAbstractStringListElement {

    public PFListBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFListBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFListBox(BaseElement<?, ?>  parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFListBox(BaseElement<?, ?>  parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    protected Select getSelect() {
        return new Select(getWebElement());
    }

    @Override
    protected void setRawValue(List<String> values) {
        WebElement webElement = getWebElement();
        // The aria-owns id scopes the option search, so only md-option texts inside the owned
        // container are candidates.
        String attr = webElement.getAttribute("aria-owns");
        String xpath = "//*[@id='%s']//md-option/div[contains(@class,'md-text')]";
        // The options are looked up once, before the loop, and reused for every value.
        List<WebElement> selectValues = BrowserController.get().driver().findElements(By.xpath(String.format(xpath, attr)));
        for (String value : values) {
            webElement.click();
            // A fixed one-second pause follows each opening click, before an option is picked.
            Waiters.SLEEP(1000L).go();
            // The first option whose text contains the value wins, so "Auto" picks "Automobile" if
            // it comes first; if nothing matches, get() throws NoSuchElementException.
            WebElement el = selectValues.stream().filter(elem -> elem.getText().contains(value)).findFirst().get();
            // The option is clicked through JavaScript rather than a native click.
            BrowserController.get().executeScript("arguments[0].click();", el);
        }
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    public void setValue(String value) {
        setValue(Collections.singletonList(value));
    }

    public void setAllValues() {
        setAllValuesBut(new ArrayList<>());
    }

    public void setAllValuesBut(String excludedValue) {
        setAllValuesBut(Collections.singletonList(excludedValue));
    }

    public void setAllValuesBut(List<String> excludedValues) {
        List<String> values = getAllValues();
        // removeAll drops every exact, trimmed match, so options [A, B, C] with [B] excluded leave
        // [A, C] for setValue.
        values.removeAll(excludedValues);
        setValue(values);
    }

    public void unsetValue(String value) {
        unsetValues(Collections.singletonList(value));
    }

    public void unsetAllValues() {
        getSelect().deselectAll();
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    public void unsetValues(List<String> values) {
        Select select = getSelect();
        for (String value : values) {
            select.deselectByVisibleText(value);
        }
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    @Override
    protected List<String> getRawValue() {
        List<String> values = new ArrayList<>();
        for (WebElement option : getSelect().getAllSelectedOptions()) {
            // Texts are trimmed, so they compare equal to the values produced by getAllValues.
            values.add(option.getText().trim());
        }

        return values;
    }

    public List<String> getAllValues() {
        List<String> values = new ArrayList<>();
        for (WebElement option : getSelect().getOptions()) {
            values.add(option.getText().trim());
        }

        return values;
    }
}
