// Replacement (stand-in) for the outside istf test framework's DefaultTextInputStrategy: how a text box is typed into.
package com.belvodex.istf.webdriver.controls.strategies.impl;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class DefaultTextInputStrategy {
    public void enterText(WebElement we, String value) {
        we.sendKeys(value);
    }

    public void selectText(WebElement we) {
        we.sendKeys(Keys.chord(Keys.CONTROL, "a"));
    }
}
