/*
 * Base for elements whose value type is String: it declares STRING as the test-data type and
 * admits only String values when normalizing.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import org.openqa.selenium.By;

public abstract class PFAbstractStringElement<I> extends BaseElement<I, String> {

    protected PFAbstractStringElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected PFAbstractStringElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    public TestData.Type testDataType() {
        return TestData.Type.STRING;
    }

    @Override
    protected String normalize(Object rawValue) {
        // No conversion is made: a non-String value such as an Integer is rejected with an
        // IllegalArgumentException.
        if (rawValue instanceof String) {
            return (String) rawValue;
        } else {
            throw new IllegalArgumentException("Value " + rawValue + " has incorrect type " + rawValue.getClass());
        }
    }
}
