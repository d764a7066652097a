/*
 * Drives a two-list transfer widget. Items are li elements in an available list (the first
 * ant-transfer-list div) and a selected list (the second), and they move between the lists when
 * ticked and then the right or left arrow button is pressed. The control's value is the texts of
 * the selected list. setRawValue reconciles the selection with the wanted list: an empty list
 * clears everything, a first entry of "ALL" moves everything, and otherwise only the differences
 * are moved.
 */
package com.belvodex.ipb.eisa.controls.claimadjuster;

import com.belvodex.istf.webdriver.controls.AbstractStringListElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Quotes;

public class CAAdvancedSelector extends AbstractStringListElement {


    /**
     * The positional [1] and [2] tie "available" and "selected" to the order of the two list
     * blocks inside this control.
     */
    private StaticElement availableOptionsContainer = new StaticElement(this, By.xpath(".//div[@class='ant-transfer-list'][1]"));
    private StaticElement selectedOptionsContainer = new StaticElement(this, By.xpath(".//div[@class='ant-transfer-list'][2]"));
    /**
     * This relative header path is reused under each container, so each select-all checkbox is
     * scoped to its own list.
     */
    private static final String SELECT_ALL_OPTION_HEADER = ".//div[@class='ant-transfer-list-header']/label";

    protected CheckBox availableAllItems = new CheckBox(availableOptionsContainer,
            By.xpath(SELECT_ALL_OPTION_HEADER));

    protected CheckBox selectedAllItems = new CheckBox(selectedOptionsContainer,
            By.xpath(SELECT_ALL_OPTION_HEADER));

    /**
     * The arrow buttons are told apart by an icon aria-label containing "right" (into the selected
     * list) or "left" (back to the available list).
     */
    protected Button buttonAdd = new Button(this, By.xpath(".//button[i[contains(@aria-label,'right')]]")); // add button
    protected Button buttonRemove = new Button(this, By.xpath(".//button[i[contains(@aria-label,'left')]]")); // remove button


    public CAAdvancedSelector(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public CAAdvancedSelector(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public CAAdvancedSelector(BaseElement<?, ?> container, By locator) {
        super(container, locator, Waiters.DEFAULT);
    }

    public CAAdvancedSelector(BaseElement<?, ?> container, By locator, Waiter waitBy) {
        super(container, locator, waitBy);
    }

    @Override
    protected List<String> getRawValue() {
        return getSelectedItems();
    }

    /**
     * Ticks the available list's header checkbox and then presses add, so every available item is
     * moved in one step.
     */
    public void addAll(){
        availableAllItems.setValue(true);
        buttonAdd.click();
    }

    public void removeAll(){
        selectedAllItems.setValue(true);
        buttonRemove.click();
    }

    /**
     * Available texts come first, followed by selected texts. Nothing is deduplicated, so a text
     * present in both lists appears twice.
     */
    public List<String> getAllValues() {
        List<String> availableItems = getAvailableItems();
        List<String> selectedItems = getSelectedItems();
        return Stream.concat(availableItems.stream(), selectedItems.stream()).collect(Collectors.toList());
    }


    @Override
    public void setRawValue(List<String> valuesList) {

        if (valuesList.isEmpty()) {
            removeAll();
            return;
        }

        // Only the first entry is checked, and the comparison ignores case. For example, ["All",
        // "X"] moves every item and ignores "X".
        if (StringUtils.equalsIgnoreCase(valuesList.get(0), "ALL")) {
            addAll();
            return;
        }

        // The current selection is captured once before any move, and both filters below use this
        // snapshot. Example: if the selection is [A, B] and the wanted list is [B, C], A is
        // removed, C is added, and B is left untouched.
        List<String> selectedValuesList = getRawValue();

        removeValue(selectedValuesList
                .stream()
                .filter(selectedValue -> !valuesList.contains(selectedValue))
                .collect(Collectors.toList()));

        addValue(valuesList
                .stream()
                .filter(value -> !selectedValuesList.contains(value))
                .collect(Collectors.toList()));

    }

    /**
     * Each item is found as an li whose whole text equals the value. Quotes.escape turns the value
     * into a valid XPath string literal even when it contains quotes. Add is clicked once after
     * all the ticks, including when the list is empty.
     */
    protected void addValue(List<String> value) {

        for (String v : value) {
            new CheckBox(availableOptionsContainer,
                    By.xpath(String.format(".//li[.=%s]", Quotes.escape(v))))
                    .setValue(true);
        }
        buttonAdd.click();
    }

    /**
     * Mirrors addValue: it ticks the items in the selected list and then clicks remove once.
     */
    protected void removeValue(List<String> value) {
        for (String v : value) {
            new CheckBox(selectedOptionsContainer,
                    By.xpath(String.format(".//li[.=%s]", Quotes.escape(v))))
                    .setValue(true);
        }
        buttonRemove.click();

    }

    /**
     * Returns the visible text of each li in the available container, in page order.
     */
    protected List<String> getAvailableItems() {
        List<String> result = new ArrayList<>();
        for (WebElement we : getAllAvailableItems()) {
            result.add(we.getText());
        }
        return result;
    }

    protected List<String> getSelectedItems() {
        List<String> result = new ArrayList<>();
        for (WebElement we : getAllSelectedItems()) {
            result.add(we.getText());
        }
        return result;
    }

    private List<WebElement> getAllAvailableItems(){
        return availableOptionsContainer.getWebElement().findElements(By.tagName("li"));
    }


    private List<WebElement> getAllSelectedItems(){
        return selectedOptionsContainer.getWebElement().findElements(By.tagName("li"));
    }

}
