/*
 * Drives a dual-list picker whose items are div elements inside a source container and a target
 * container, both found under the inherited actionControlsParent. Items move between the lists by
 * clicking an item and then the inherited Add or Remove button, one item at a time. Reads return
 * the visible text of each item div.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.ipb.eisa.controls.dialog.type.AbstractAdvancedSelector;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Quotes;

public class AdvancedSelector2 extends AbstractAdvancedSelector {

    /**
     * Matched by an id substring, so the first div under actionControlsParent whose id contains
     * SourceItems is used; selectedOptionsContainer does the same with TargetItems.
     */
    private StaticElement availableOptionsContainer = new StaticElement(actionControlsParent, By.xpath(".//div[contains(@id,'SourceItems')]"));
    private StaticElement selectedOptionsContainer = new StaticElement(actionControlsParent, By.xpath(".//div[contains(@id,'TargetItems')]"));

    public AdvancedSelector2(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public AdvancedSelector2(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public AdvancedSelector2(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public AdvancedSelector2(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void addAllOneByOne() {
        // The item list is fetched once, before the loop starts; an empty container gives an empty
        // list, so nothing is clicked.
        for (WebElement we : getAllAvailableItems()) {
            we.click();
            buttonAdd.click();
        }
    }

    @Override
    protected void removeAllOneByOne() {
        for (WebElement we : getAllSelectedItems()) {
            we.click();
            buttonRemove.click();
        }
    }

    @Override
    protected void addValue(List<String> value) {
        for (String v : value) {
            // Quotes.escape turns the text into an XPath string literal, so Texas becomes
            // ./div[.="Texas"] and text with quotes still forms a valid expression; only direct
            // child divs whose whole text equals the value match.
            new Link(availableOptionsContainer, By.xpath(String.format("./div[.=%s]", Quotes.escape(v)))).click();
            buttonAdd.click();
        }
    }

    @Override
    protected void removeValue(List<String> value) {
        for (String v : value) {
            new Link(selectedOptionsContainer, By.xpath(String.format("./div[.=%s]", Quotes.escape(v)))).click();
            buttonRemove.click();
        }
    }

    @Override
    protected List<String> getAvailableItems() {
        List<String> result = new ArrayList<>();
        for (WebElement we : getAllAvailableItems()) {
            result.add(we.getText());
        }
        return result;
    }

    @Override
    protected List<String> getSelectedItems() {
        List<String> result = new ArrayList<>();
        for (WebElement we : getAllSelectedItems()) {
            result.add(we.getText());
        }
        return result;
    }

    private List<WebElement> getAllAvailableItems() {
        // By.tagName finds every descendant div, not only direct children, unlike the ./div
        // locator that addValue uses.
        return availableOptionsContainer.getWebElement().findElements(By.tagName("div"));
    }

    private List<WebElement> getAllSelectedItems() {
        return selectedOptionsContainer.getWebElement().findElements(By.tagName("div"));
    }

}
