/*
 * Read-only string element that is bound to a locator and optionally to a parent element. The
 * constructors without a waiter use Waiters.DEFAULT. No behaviour is added here beyond what
 * PFAbstractNonEditableStringElement provides.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class PFStaticElement extends PFAbstractNonEditableStringElement {

    public PFStaticElement(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFStaticElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFStaticElement(BaseElement<?, ?>  parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFStaticElement(BaseElement<?, ?>  parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }
}
