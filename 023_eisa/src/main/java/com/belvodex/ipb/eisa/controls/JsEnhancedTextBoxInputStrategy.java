/*
 * A text input strategy that types from the start of the field and, on Firefox, clears the field
 * instead of selecting its text.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.strategies.impl.DefaultTextInputStrategy;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class JsEnhancedTextBoxInputStrategy extends DefaultTextInputStrategy {

    @Override
    public void enterText(WebElement we, String value) {
        // Keys.HOME goes first, moving the caret to the start before the value is typed.
        super.enterText(we, Keys.HOME + value);
    }

    @Override
    public void selectText(WebElement we) {
        if (BrowserController.get().isFF()) {
            // Firefox gets the field emptied and the AJAX waiter run.
            we.clear();
            Waiters.AJAX.go();
        } else {
            super.selectText(we);
        }
    }
}
