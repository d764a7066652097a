/*
 * Drop-down for a native select element that accepts a small selection language: "value=x",
 * "index=n", "label=x", "starts=x" and "contains=x", or plain visible text. The prefix-based modes
 * go through Selenium's Select. The "starts" and "contains" modes become a regular expression that
 * is matched against the trimmed option texts, and then a plain text selection is made. Each
 * selection is wrapped in Action.before() and Action.after(), followed by a PAGE_LOAD wait capture
 * and a page-update wait. Reads return the trimmed text of the first selected option.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class PFComboBox extends PFAbstractEditableStringElement {

    public PFComboBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFComboBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFComboBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFComboBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    protected Select getSelect() {
        return new Select(getWebElement());
    }

    @Override
    protected void setRawValue(String value) {
        // String.split drops trailing empty parts, so "value=" yields one part and is matched as
        // the visible text "value=". "a=b=c" yields three parts and is rejected.
        String[] parsedValue = value.split("=");
        Action.before();
        //can be value contains "="
        switch (parsedValue.length) {
            case 2:
                // The prefix is matched without regard to case, so "Index=2" selects the option at
                // index 2. An index that is not a number throws NumberFormatException.
                switch (parsedValue[0].toLowerCase()) {
                    case "value":
                        getSelect().selectByValue(parsedValue[1]);
                        break;
                    case "index":
                        getSelect().selectByIndex(Integer.parseInt(parsedValue[1]));
                        break;
                    case "label":
                        getSelect().selectByVisibleText(parsedValue[1]);
                        break;
                    case "starts":
                        // "starts" and "contains" call back into setValue. The nested call runs
                        // its own before, after and page waits inside this one.
                        this.setValueStarts(parsedValue[1]);
                        break;
                    case "contains":
                        this.setValueContains(parsedValue[1]);
                        break;
                    default:
                        // An unknown prefix keeps the whole string as the visible text, so
                        // "foo=bar" selects the option labelled "foo=bar".
                        getSelect().selectByVisibleText(value);
                        break;
                }
                break;
            case 1:
                getSelect().selectByVisibleText(value);
                break;
            default:
                throw new IllegalArgumentException(String.format("Cannot parse value %1$s for selection in combobox %2$s", value, this));
        }
        Action.after();
        // A PAGE_LOAD wait measurement is captured before the page-update wait runs.
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    public void setValueByIndex(int index) {
        setValue("index=" + index);
    }

    public void setValueContains(String partOfValue) {
        // partOfValue is placed into the regex without escaping, so characters such as '.' or '('
        // keep their regex meaning.
        setValueByRegex(".*" + partOfValue + ".*");
    }

    public void setValueStarts(String partOfValue) {
        setValueByRegex("^" + partOfValue + ".*");
    }

    public void setValueByRegex(String regex) {
        // When the current option already matches, nothing is changed. Otherwise the first
        // matching option in list order is chosen by its trimmed text.
        if (!getValue().matches(regex)) {
            for (String value : getAllValues()) {
                if (value.matches(regex)) {
                    setValue(value);
                    return;
                }
            }
            // Reached when no option text matches the pattern.
            throw new IstfException(String.format("Combobox %1$s does not contain value that matches %2$s", this, regex));
        }
    }

    @Override
    protected String getRawValue() {
        return getSelect().getFirstSelectedOption().getText().trim();
    }

    public int getSelectedIndex() {
        List<WebElement> options = getSelect().getOptions();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected()) {
                return i;
            }
        }
        // -1 means that no option is selected.
        return -1;
    }

    public List<String> getAllValues() {
        List<String> values = new ArrayList<>();
        for (WebElement option : getSelect().getOptions()) {
            // Texts are trimmed, the same way getRawValue trims them.
            values.add(option.getText().trim());
        }
        return values;
    }

    public boolean isOptionPresent(String option) {
        return getAllValues().contains(option);
    }

    @Override
    public boolean isEnabled() {
        // if the base check reports disabled, fall back to the "disabled" attribute
        return super.isEnabled() || !Boolean.parseBoolean(getWebElement().getAttribute("disabled"));
    }

}
