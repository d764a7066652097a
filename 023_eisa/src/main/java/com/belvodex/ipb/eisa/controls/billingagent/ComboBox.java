/*
 * Drives an ant select dropdown: the control is clicked to open its option list, which is found
 * anywhere in the page as the visible dropdown, and options are li elements clicked by text, by
 * position or by regex match. A setter string may carry a mode prefix such as index= or regex=,
 * and the regex helpers pick a matching option text and feed it back through setValue. Reading
 * returns the control's own visible text, not the list.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.HighlightableElement;
import com.belvodex.istf.webdriver.controls.SelectableElement;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Control for ant "antd.ComboBox"
 */
public class ComboBox extends AbstractEditableStringElement implements SelectableElement<String>, HighlightableElement {

    private StaticElement optionsHolder = new StaticElement(By.xpath("//body//div[(contains(concat(' ', @class, ' '), ' ant-select-dropdown ') or contains(concat(' ', @class, ' '), ' ant-dropdown '))  and not(contains(@class,'ant-select-dropdown-hidden')) and not(contains(@class,'ant-dropdown-hidden'))]"));

    /*
        Example of markup of combobox:
        <div class="ant-select-dropdown ant-select-dropdown-placement-bottomLeft" style="min-width: 162px; transform-origin: 50% 0px 0px; opacity: 1; transition: opacity 0.3s ease 0s; position: absolute; top: 0px; left: 0px;">
        <div>
        <ul role="listbox" class="ant-select-dropdown-menu ant-select-dropdown-menu-root ant-select-dropdown-menu-vertical" tabindex="-1">
        <li class="ant-select-dropdown-menu-item ant-select-dropdown-menu-item-active ant-select-dropdown-menu-item-selected" role="option">Policyholder</li>
        <li class="ant-select-dropdown-menu-item" role="option">Insured</li>
    */

    public ComboBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public ComboBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public ComboBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public ComboBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    /**
     * Opens the dropdown only when no visible one is present, so an already open list is read as
     * it is.
     */
    protected List<WebElement> getOptions() {
        if (!(getOptionsHolder().isPresent())) {
            click();
            getOptionsHolder().waitFor(BaseElement::isPresent);
        }
        return getOptionsHolder().getWebElement().findElements(By.tagName("li"));
    }

    @Override
    protected void setRawValue(String value) {
        // "Insured" gives one part and is chosen by text; "index=2" gives two parts and picks the
        // third li; "foo=bar" with an unknown prefix is chosen by its whole text; three or more
        // parts, such as "label=a=b", throw.
        String[] parsedValue = value.split("=");

        if (!(getOptionsHolder().isPresent())) {
            click();
            getOptionsHolder().waitFor(BaseElement::isPresent);
        }

        switch (parsedValue.length) {
            case 1: selectByVisibleText(value); break;
            case 2:
                switch (parsedValue[0].toLowerCase()) {
                    case "index":
                        selectByIndex(parsedValue[1]); break;
                    case "value": break;
                    case "label":
                        selectByVisibleText(parsedValue[1]); break;
                    case "contains":
                        setValueContains(parsedValue[1]); break;
                    case "starts":
                        setValueStarts(parsedValue[1]); break;
                    case "regex":
                        setValueByRegex(parsedValue[1]); break;
                    default: selectByVisibleText(value);
                } break;
            default:
                throw new IllegalArgumentException(String.format("Cannot parse value %1$s for selection in combobox %2$s", value, this));
        }
        // A fixed 300 ms pause, then a page-load measurement and the page-update wait, follow
        // every selection.
        Waiters.SLEEP(300).go();
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    public void setValueByIndex(int index) {
        setValue("index=" + index);
    }

    public void setValueContains(String partOfValue) {
        // Pattern.quote makes the fragment literal, so "a.b" matches only a real dot, not any
        // character.
        setValueByRegex(".*" + Pattern.quote(partOfValue) + ".*");
    }

    public void setValueStarts(String partOfValue) {
        setValueByRegex("^" + Pattern.quote(partOfValue) + ".*");
    }

    public void setValueByRegex(String regex) {
        // Does nothing when the current value already matches. Option texts have newlines removed
        // before matching and before being set; if none match, an IstfException names the control
        // and the regex.
        if (!getValue().matches(regex)) {
            for (String value : getAllValues()) {
                if (value.replaceAll("\\n", "").matches(regex)) {
                    setValue(value.replaceAll("\\n", ""));
                    return;
                }
            }
            throw new IstfException(String.format("Combobox %1$s does not contain value that matches %2$s", this,
                    regex));
        }
    }

    protected void selectByVisibleText(String value) {
        // Matches an li whose full string value equals the text exactly, searched only inside the
        // open dropdown.
        getOptionsHolder().getWebElement().findElement(By.xpath(String.format(".//li[.=%s]", toXPathLiteral(value)))).click();
    }

    // quotes text as an XPath string literal, also when it contains quotes
    private static String toXPathLiteral(String text) {
        if (!text.contains("'")) {
            return "'" + text + "'";
        }
        if (!text.contains("\"")) {
            return "\"" + text + "\"";
        }
        // With both quote kinds, e.g. a'b"c, each single quote is split out:
        // concat('a',"'",'b"c').
        return "concat('" + text.replace("'", "',\"'\",'") + "')";
    }

    protected void selectByIndex(String index) {
        // The index is zero-based: "0" gives li[0+1], the first option, since XPath positions
        // start at 1.
        getOptionsHolder()
                .getWebElement()
                .findElement(By.xpath(String.format(".//li[%s+1]", index)))
                .click();
    }

    @Override
    protected String getRawValue() {
        return getWebElement().getText().trim();
    }

    public List<String> getAllValues() {
        List<String> values = new ArrayList<String>();
        for (WebElement option : getOptions()) {
            values.add(option.getText().trim());
        }
        return values;
    }

    @Override
    public boolean isEnabled() {
        // Disabled state is read from the class of the control's parent div; the control counts as
        // enabled unless that class contains ant-select-disabled.
        return !(getWebElement().findElement(By.xpath("./parent::div")).getAttribute("class").contains("ant-select-disabled"));
    }

    public boolean isOptionPresent(String option) {
        // Compares against trimmed option texts exactly; internal newlines are kept here, unlike
        // in setValueByRegex.
        return getAllValues().contains(option);
    }

    protected StaticElement getOptionsHolder() {
        return optionsHolder;
    }

}
