/*
 * Base for web-studio controls that are clicked rather than filled. Every value method here throws
 * UnsupportedOperationException: type info, normalize, reading, writing and fill. Subclasses
 * therefore work through inherited BaseElement actions and must override any value method they
 * need.
 */
package com.belvodex.ipb.eisa.controls.webstudio;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import org.openqa.selenium.By;

public class WSAbstractElement<I> extends BaseElement<I, String> {

    protected WSAbstractElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public TestData.Type testDataType() {
        throw new UnsupportedOperationException("method does not support for Element");
    }

    @Override
    protected String normalize(Object o) {
        throw new UnsupportedOperationException("method does not support for Element");
    }

    protected void setRawValue(I i) {
        throw new UnsupportedOperationException("method does not support for Element");
    }

    @Override
    protected String getRawValue() {
        throw new UnsupportedOperationException("method does not support for Element");
    }

    @Override
    public void fill(TestData testData) {
        throw new UnsupportedOperationException("method does not support for Element");
    }
}
