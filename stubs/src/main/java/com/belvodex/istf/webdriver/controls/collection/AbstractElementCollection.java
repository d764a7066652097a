// Replacement (stand-in) for the outside istf test framework's AbstractElementCollection: the controls of one kind
// inside a container, found by XPath templates: all of them ("all"), by text (all + byText, %s the text) and by
// index ("(" + all + ")" + byIndex, %d from 1).
package com.belvodex.istf.webdriver.controls.collection;

import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

public abstract class AbstractElementCollection<T extends BaseElement<?, ?>> {
    protected BaseElement<?, ?> container;
    protected ByT byTextControlsLocator;
    protected ByT byIndexControlsLocator;

    protected AbstractElementCollection(BaseElement<?, ?> container, String allTemplate, String byTextTemplate, String byIndexTemplate) {
        this.container = container;
        this.byTextControlsLocator = ByT.xpath(allTemplate + byTextTemplate);
        this.byIndexControlsLocator = ByT.xpath("(" + allTemplate + ")" + byIndexTemplate);
    }

    protected AbstractElementCollection(By containerLocator, String allTemplate, String byTextTemplate, String byIndexTemplate) {
        this(new StaticElement(containerLocator), allTemplate, byTextTemplate, byIndexTemplate);
    }

    protected abstract T getElement(By locator, Waiter waiter);

    public T get(int index) {
        return get(index, Waiters.DEFAULT);
    }

    public T get(int index, Waiter waiter) {
        return getElement(byIndexControlsLocator.format(index), waiter);
    }

    public T get(String text) {
        return getElement(byTextControlsLocator.format(text), Waiters.DEFAULT);
    }

    public T getFirst() {
        return get(1);
    }
}
