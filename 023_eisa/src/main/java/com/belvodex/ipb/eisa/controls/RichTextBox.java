/*
 * Text box whose content lives in the body of an iframe found by the control's locator. Both the
 * setter and the getter switch into that frame, work on its body and then return to the top-level
 * document, so later lookups elsewhere run against the main page.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.Browser;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class RichTextBox extends TextBox {

    public RichTextBox(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public RichTextBox(By locator, Waiter waitBy) {
        super(locator, waitBy);
    }

    public RichTextBox(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public RichTextBox(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    protected void setRawValue(String value) {
        try {
            // An unchanged value is skipped, so no frame switch, script or click happens when the
            // text already matches.
            if (!getValue().equals(value)) {
                Browser browser = BrowserController.get();
                WebDriver driver = browser.driver();
                driver.switchTo().frame(driver.findElement(locator));

                WebElement element = driver.findElement(By.xpath("//body"));
                // the value is passed as a script argument, not spliced into the script text
                String text = "arguments[0].innerHTML = arguments[1]";
                browser.executeScript(text, element, value);
                Actions action = BrowserController.get().getActions();
                action.moveToElement(element).click().perform();
                driver.switchTo().defaultContent();
                waitForPageUpdate();
            }
        } catch (Exception e) {
            // Any failure, including one inside the frame, returns to the top-level document
            // before rethrowing, so the driver is not left inside the iframe.
            BrowserController.get().driver().switchTo().defaultContent();
            throw new IstfException(String.format("Can't set value to RichBox '%s'", locator), e);
        }
    }



    @Override
    protected String getRawValue() {
        // Reads the visible text of the frame's body, not the HTML written by setRawValue; the
        // finally block leaves the frame even if the lookup fails.
        WebDriver driver = BrowserController.get().driver();
        driver.switchTo().frame(driver.findElement(locator));
        try {
            return driver.findElement(By.xpath("//body")).getText();
        } finally {
            driver.switchTo().defaultContent();
        }
    }
}
