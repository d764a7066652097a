/*
 * A collection of toggle panels of class contactMethodContainer inside a container, each wrapped
 * as a Button. The all, by-text and by-index XPath templates are configurable, are applied when
 * the class loads, and are handed to the base collection. Counting and text reading are done here
 * with XPath relative to the container.
 */
package com.belvodex.ipb.eisa.controls.collections;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.collection.AbstractElementCollection;
import com.belvodex.istf.webdriver.controls.collection.Links;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.openqa.selenium.By;

public class ExpandableSections extends AbstractElementCollection<Button> {

    @ClassConfigurator.Configurable
    private static String allTemplate = "//div[contains(@id,'TogglePanel_') and contains(@class,'contactMethodContainer')]";
    @ClassConfigurator.Configurable
    private static String byTextTemplate = "[contains(.,'%s')]";
    @ClassConfigurator.Configurable
    private static String byIndexTemplate = "[%d]";

    /**
     * The static block has already run by the time an instance is created, so this locator uses
     * the configured template.
     */
    private By allTemplateLocator = By.xpath(allTemplate);

    static {
        ClassConfigurator configurator = new ClassConfigurator(ExpandableSections.class);
        configurator.applyConfiguration();
    }

    public ExpandableSections(BaseElement<?, ?> container) {
        super(container, allTemplate, byTextTemplate, byIndexTemplate);
    }

    public ExpandableSections(By containerLocator) {
        super(containerLocator, allTemplate, byTextTemplate, byIndexTemplate);
    }

    @Override
    protected Button getElement(By locator, Waiter waiter) {
        return new Button(container, locator, waiter);
    }

    public int getCount() {
        // The presence check uses the absolute template and is not scoped to the container.
        // Counting then prefixes "." to make the path relative, so "//div[...]" becomes
        // ".//div[...]" inside the container.
        if (!new Button(allTemplateLocator).isPresent()) {
            return 0;
        } else {
            return container.getWebElement().findElements(By.xpath("." + allTemplate)).size();
        }
    }

    public List<String> getTexts() {
        // Each text is read through the Button's getValue, in the order of getElements.
        return getElements().stream().map(BaseElement::getValue).collect(Collectors.toList());
    }

    private List<Button> getElements() {
        List<Button> result = new ArrayList<>();
        int size = getCount();
        // XPath positions start at 1. Wrapping the path in parentheses makes [i] select the i-th
        // match overall rather than the i-th among siblings. For example, i=2 gives
        // "(.//div[...])[2]".
        for (int i = 1; i <= size; i++) {
            result.add(new Button(container, By.xpath("(." + allTemplate + ")" + String.format(byIndexTemplate, i))));
        }
        return result;
    }
}
