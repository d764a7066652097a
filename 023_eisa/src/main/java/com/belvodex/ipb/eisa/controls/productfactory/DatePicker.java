/*
 * Fills a date field through its pop-up picker by clicking the field, choosing the year and month
 * in two dropdowns, and then clicking the day cell. The dropdowns and day cells are located
 * relative to this element through its nearest ancestor div. The read side returns the input's
 * value attribute.
 */
package com.belvodex.ipb.eisa.controls.productfactory;

import com.belvodex.istf.utils.datetime.DateTimeUtils;
import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.ComboBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.time.LocalDate;

import org.openqa.selenium.By;

public class DatePicker extends AbstractEditableStringElement {

    /**
     * Each combo box is declared with this element as parent, so it is looked up from the field's
     * own position in the page.
     */
    ComboBox comboBoxYear = new ComboBox(this, By.xpath("./ancestor::div[1]//select[@class='picker__select--year']"));
    ComboBox comboBoxMonth = new ComboBox(this, By.xpath("./ancestor::div[1]//select[@class='picker__select--month']"));
    /**
     * %s receives the plain day number, for example 5 and not 05. Only cells carrying the
     * picker__day--infocus class can match.
     */
    String dayLocatorTemplate = "./ancestor::div[1]//div[contains(@class,'picker__day picker__day--infocus') and .='%s']";

    public DatePicker(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public DatePicker(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(String value) {
        // A string that does not fit the DateTimeUtils.MM_DD_YYYY formatter throws
        // DateTimeParseException before anything is clicked.
        LocalDate date = LocalDate.parse(value, DateTimeUtils.MM_DD_YYYY);
        // The click must come first so that the picker and its dropdowns exist when they are set.
        click();
        comboBoxYear.setValue(String.valueOf(date.getYear()));
        // The month select is addressed by a zero-based value, so March (month 3) becomes
        // "value=2".
        comboBoxMonth.setValue("value=" + (date.getMonthValue() - 1));
        // The button for the day is built on each call. The click uses a one-second sleep waiter.
        new Button(this, By.xpath(String.format(dayLocatorTemplate, date.getDayOfMonth()))).click(Waiters.SLEEP(1000L));
    }

    @Override
    protected String getRawValue() {
        return getAttribute("value");
    }
}
