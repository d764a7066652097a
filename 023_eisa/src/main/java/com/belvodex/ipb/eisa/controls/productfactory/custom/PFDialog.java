/*
 * Groups the elements of a confirmation dialog under one dialog XPath. The Delete and No buttons
 * and the header and message labels are each built by appending a descendant XPath to that root.
 * The button templates can be configured and are applied per instance before the buttons are
 * built. Presence and visibility are checked against the root XPath itself.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.collection.Controls;

import org.openqa.selenium.By;

public class PFDialog {

    @ClassConfigurator.Configurable
    private static String buttonDeleteLocatorTemplate = "//button[text()='$<Delete>']";
    @ClassConfigurator.Configurable
    private static String buttonNoLocatorTemplate = "//button[text()='$<No>']";
    private String locator;
    public PFJSButton buttonNo;
    public PFJSButton buttonDelete;
    public PFStaticElement labelHeader;
    public PFStaticElement labelMessage;
    public Controls controls;

    public PFDialog(String dialogLocator) {
        // Configuration must be applied before the buttons below are built, because they read the
        // two static templates.
        ClassConfigurator configurator = new ClassConfigurator(this);
        configurator.applyConfiguration();
        locator = dialogLocator;
        // The dialog locator must be an XPath that stays valid when "//button..." is appended to
        // it.
        buttonDelete = new PFJSButton(ByT.xpath(dialogLocator + buttonDeleteLocatorTemplate).format());
        buttonNo = new PFJSButton(ByT.xpath(dialogLocator + buttonNoLocatorTemplate).format());
        labelHeader = new PFStaticElement(By.xpath(dialogLocator + "//h2[@class='md-title']"));
        labelMessage = new PFStaticElement(By.xpath(dialogLocator + "//*[@class='md-dialog-content-body']/p"));
    }

    public boolean isPresent() {
        // A new element is built on each call, so the check always uses the current page.
        return new StaticElement(By.xpath(locator)).isPresent();
    }

    public boolean isVisible() {
        return new StaticElement(By.xpath(locator)).isVisible();
    }

    public String getLocator() {
        return locator;
    }
}
