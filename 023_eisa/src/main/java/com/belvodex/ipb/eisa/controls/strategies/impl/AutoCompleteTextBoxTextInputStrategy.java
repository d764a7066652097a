/*
 * Text input strategy for auto-complete boxes whose enterText sends the value's keys straight to
 * the element, replacing the inherited DefaultTextInputStrategy behaviour.
 */
package com.belvodex.ipb.eisa.controls.strategies.impl;

import com.belvodex.istf.webdriver.controls.strategies.impl.DefaultTextInputStrategy;

import org.openqa.selenium.WebElement;

public class AutoCompleteTextBoxTextInputStrategy extends DefaultTextInputStrategy {

    @Override
    public void enterText(WebElement we, String value) {
        we.sendKeys(value);
    }

}
