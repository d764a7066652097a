package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

/**
 * Link element read as its text, which counts as enabled only when the base check passes and its
 * onclick attribute holds a function-call-like expression.
 */
public class PFLink extends PFAbstractClickableStringElement {

    public PFLink(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public PFLink(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public PFLink(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public PFLink(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    protected String getRawValue() {
        return getWebElement().getText();
    }

    @Override
    public boolean isEnabled() {
        try {
            String onClickAtr = getAttribute("onclick");
            // The pattern needs text, then parentheses, so "open()" and "go(1);" match but "return
            // false" or a missing onclick does not.
            return super.isEnabled() && onClickAtr != null && onClickAtr.matches(".+\\(.*\\).*");
        } catch (Exception e) {
            // Any failure during the check is reported as the link not being found, with the
            // original exception as the cause.
            throw new IstfException(String.format("Can't find Link %s", this), e);
        }
    }
}
