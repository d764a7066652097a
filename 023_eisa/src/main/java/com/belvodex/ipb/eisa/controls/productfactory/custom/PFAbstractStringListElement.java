/*
 * Base for elements that hold a list of strings. Test data is read with getList under this
 * element's name, and any value is checked to be a List whose every item is a String before it is
 * used.
 */
package com.belvodex.ipb.eisa.controls.productfactory.custom;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.List;

import org.openqa.selenium.By;

public abstract class PFAbstractStringListElement extends BaseElement<List<String>, List<String>> {

    protected PFAbstractStringListElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected PFAbstractStringListElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public void fill(TestData td) {
        // When the key is absent, nothing is set.
        if (td.containsKey(name)) {
            setValue(td.getList(name));
        }
    }

    public TestData.Type testDataType() {
        return TestData.Type.LIST_STRING;
    }

    @Override
    protected List<String> normalize(Object rawValue) {
        boolean isCorrect = true;
        // The loop stops at the first item that is not a String. An empty list passes the check.
        if (rawValue instanceof List) {
            for (Object o : ((List<?>) rawValue)) {
                if (!(o instanceof String)) {
                    isCorrect = false;
                    break;
                }
            }
        } else {
            isCorrect = false;
        }

        if (isCorrect) {
            // The cast is unchecked; it relies on the item check above.
            return (List<String>) rawValue;
        } else {
            // For example, a List holding an Integer, or a plain String, ends up here.
            throw new IllegalArgumentException("Value " + rawValue + " has incorrect type and/or generic type " + rawValue.getClass());
        }
    }

}
