/*
 * A text box that, for each value listed under its name in the test data, types the value and
 * presses a shared Associate button. Before that it ticks the checkbox in the table row labelled
 * with that name.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import org.openqa.selenium.By;

public class AssociateTextBox extends TextBox {

    @ClassConfigurator.Configurable
    private static ByT checkboxBy = ByT.xpath("//tr[td[normalize-space(.)='%s'] and not(contains(@class, 'hidden'))]//input");
    @ClassConfigurator.Configurable
    private static By associateButtonBy = By.id("associate");
    public static final Button buttonAssociate;

    static {
        ClassConfigurator configurator = new ClassConfigurator(AssociateTextBox.class);
        configurator.applyConfiguration();
        // created after configuration so the configured locator is used
        buttonAssociate = new Button(associateButtonBy);
    }

    public AssociateTextBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    public void fill(TestData td) {
        // If the key is missing, nothing is touched, not even the checkbox.
        if (td.containsKey(name)) {
            // Page-wide XPath: it takes the first row without a hidden class whose cell text
            // equals the name after whitespace is normalized.
            new CheckBox(checkboxBy.format(name)).setValue(true);
            // Every value reuses the same box: it is set, and Associate is clicked before the next
            // value is typed.
            for (String value : td.getList(name)) {
                setValue(value);
                buttonAssociate.click();
            }
        }
    }
}
