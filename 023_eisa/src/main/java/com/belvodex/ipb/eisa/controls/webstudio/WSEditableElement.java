/*
 * Edits an in-place field. It double-clicks the element with the given id, waits for the editor
 * wrapper to appear, and then replaces its content. The class holds no state beyond the wrapper id
 * constant, so fill can be called on any instance.
 */
package com.belvodex.ipb.eisa.controls.webstudio;

import com.belvodex.istf.webdriver.BrowserController;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WSEditableElement {

    private static final String EDITABLE_ELEMENT_TMPL = "_t_te_editorWrapper";

    public void fill(String id, String value) {
        WebDriver driver = BrowserController.get().driver();
        WebElement el = driver.findElement(By.id(id));
        Actions actions =  BrowserController.get().getActions();
        actions.doubleClick(el).perform();
        // This waits up to 10 seconds for the wrapper to become clickable and throws
        // TimeoutException otherwise.
        WebElement dynamicElement = (new WebDriverWait(driver, 10L))
                .until(ExpectedConditions.elementToBeClickable(By.id(EDITABLE_ELEMENT_TMPL)));
        // CONTROL+A selects the existing text so the typed value replaces it; for "42" the keys
        // are select-all, then "42", then ENTER.
        dynamicElement.sendKeys(Keys.chord(Keys.CONTROL, "a") + value + Keys.ENTER);
    }
}
