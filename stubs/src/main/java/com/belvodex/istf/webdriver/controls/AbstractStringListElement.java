// Replacement (stand-in) for the outside istf test framework's AbstractStringListElement: a control set and read as
// a list of texts.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractStringListElement extends BaseElement<List<String>, List<String>> {
    protected AbstractStringListElement(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected AbstractStringListElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.LIST_STRING;
    }

    @Override
    protected List<String> normalize(Object rawValue) {
        return ((List<?>) rawValue).stream().map(String::valueOf).collect(Collectors.toList());
    }
}
