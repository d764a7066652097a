/*
 * Date field backed by an ant calendar popup. Setting opens the popup, types into the popup's
 * input and clicks the highlighted date; reading takes the field's value attribute.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.HighlightableElement;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class CalendarBox extends AbstractEditableStringElement implements HighlightableElement {


    /**
     * Both locators are page-wide, not scoped to this control, so they find whichever calendar
     * popup is open.
     */
    private TextBox editableInput = new TextBox(By.xpath("//input[contains(@class, 'ant-calendar-input')]"));
    private StaticElement selectedDate = new StaticElement(By.cssSelector("div.ant-calendar-date[aria-selected=true]"));

    public CalendarBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public CalendarBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public CalendarBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public CalendarBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }


    @Override
    protected void setRawValue(String value) {
        click(Waiters.SLEEP(300));
        // An empty value sends DELETE, so after the select-all the input is cleared.
        CharSequence seq = value.isEmpty() ? Keys.DELETE : value;
        // Select-all, then the new text, then TAB, so the old text is replaced rather than
        // appended to; e.g. 01/02/2020 is sent as CTRL+A, 01/02/2020, TAB.
        editableInput.getWebElement().sendKeys(Keys.chord(Keys.CONTROL, "a") + seq + Keys.TAB);
        selectedDate.getWebElement().click();
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }

    @Override
    protected String getRawValue() {
        return getAttribute("value").trim();
    }


}
