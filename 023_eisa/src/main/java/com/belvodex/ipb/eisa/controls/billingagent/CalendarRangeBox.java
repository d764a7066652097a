/*
 * Date-range field backed by an ant range calendar with separate start and end inputs. A value is
 * "start|end"; an empty value clears the field through its clear icon instead of opening the
 * popup. Both paths end with a page-load measurement and a wait for the page update.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.utils.meters.WaitMeters;
import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.HighlightableElement;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class CalendarRangeBox extends AbstractEditableStringElement implements HighlightableElement {

    /**
     * This is a regex, so the split is on a literal pipe character.
     */
    private static String datesDelimiter = "\\|";
    private TextBox editableInput1 = new TextBox(By.cssSelector("div.ant-calendar-range-part:nth-of-type(1) input.ant-calendar-input"));
    private TextBox editableInput2 = new TextBox(By.cssSelector("div.ant-calendar-range-part:nth-of-type(2) input.ant-calendar-input"));
    private By clearLinkLocator = By.cssSelector("i.ant-calendar-picker-clear");


    public CalendarRangeBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public CalendarRangeBox(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public CalendarRangeBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public CalendarRangeBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected void setRawValue(String value) {
        if(value.isEmpty()){
            mouseOver();
            // The clear icon is looked up inside this control after the mouse is moved over it.
            getWebElement().findElement(clearLinkLocator).click();
        } else {
            click(Waiters.SLEEP(300));
            // keep a trailing empty part so an empty end date is cleared
            String[] valueArr = value.split(datesDelimiter, -1);
            // For "01/01/2020|" the parts are ["01/01/2020", ""], so the start is typed and the
            // end gets DELETE; a non-empty value without the pipe has no second part and fails on
            // valueArr[1].
            CharSequence seq1 = valueArr[0].isEmpty() ? Keys.DELETE : valueArr[0];
            CharSequence seq2 = valueArr[1].isEmpty() ? Keys.DELETE : valueArr[1];
            // The end input is filled before the start input; each gets select-all, its text and
            // TAB.
            editableInput2.getWebElement().sendKeys(Keys.chord(Keys.CONTROL, "a") + seq2 + Keys.TAB);
            editableInput1.getWebElement().sendKeys(Keys.chord(Keys.CONTROL, "a") + seq1 + Keys.TAB);
        }
        WaitMeters.capture("PAGE_LOAD");
        waitForPageUpdate();
    }


    @Override
    protected String getRawValue() {
        return getAttribute("value").trim();
    }
}
