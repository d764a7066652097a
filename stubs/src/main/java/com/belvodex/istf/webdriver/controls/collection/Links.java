// Replacement (stand-in) for the outside istf test framework's Links: the links of a container.
package com.belvodex.istf.webdriver.controls.collection;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

public class Links extends AbstractElementCollection<Link> {
    public Links(BaseElement<?, ?> container) {
        super(container, ".//a", "[normalize-space(.)='%s']", "[%d]");
    }

    @Override
    protected Link getElement(By locator, Waiter waiter) {
        return new Link(container, locator, waiter);
    }
}
