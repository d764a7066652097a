// Replacement (stand-in) for the outside istf test framework's BaseElement: a control of a page found by its locator
// (inside its parent control when it has one), set from and read into test data. On Selenium.
package com.belvodex.istf.webdriver.controls;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

import java.util.function.Predicate;

public abstract class BaseElement<I, O> {
    protected String name;
    protected By locator;
    protected BaseElement<?, ?> parent;
    protected Waiter waiter;

    protected BaseElement(By locator) {
        this(null, locator, Waiters.DEFAULT);
    }

    protected BaseElement(By locator, Waiter waiter) {
        this(null, locator, waiter);
    }

    protected BaseElement(BaseElement<?, ?> parent, By locator) {
        this(parent, locator, Waiters.DEFAULT);
    }

    protected BaseElement(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        this.parent = parent;
        this.locator = locator;
        this.waiter = waiter;
    }

    private static long timeoutSeconds() {
        return Math.max(1, Long.parseLong(PropertyProvider.getProperty("webdriver.ajaxtimeout", "15000")) / 1000);
    }

    private SearchContext context() {
        return parent == null ? BrowserController.get().driver() : parent.getWebElement();
    }

    /** The element, waited for up to webdriver.ajaxtimeout. */
    public WebElement getWebElement() {
        try {
            return new WebDriverWait(BrowserController.get().driver(), timeoutSeconds(), 100)
                    .ignoring(WebDriverException.class)
                    .until(d -> context().findElement(locator));
        } catch (WebDriverException e) {
            throw new IstfException(String.format("Element %s is not found", this), e);
        }
    }

    public boolean isPresent() {
        try {
            return (parent == null || parent.isPresent()) && !context().findElements(locator).isEmpty();
        } catch (WebDriverException e) {
            return false;
        }
    }

    public boolean isVisible() {
        return isPresent() && getWebElement().isDisplayed();
    }

    public boolean isEnabled() {
        return getWebElement().isEnabled();
    }

    public void click() {
        click(waiter);
    }

    public void click(Waiter waiter) {
        ensureVisible();
        getWebElement().click();
        waiter.go();
    }

    public void mouseOver() {
        BrowserController.get().getActions().moveToElement(getWebElement()).perform();
    }

    protected void ensureVisible() {
        BrowserController.get().executeScript("arguments[0].scrollIntoView({block: 'center'});", getWebElement());
    }

    protected void waitForPageUpdate() {
        waiter.go();
    }

    public void waitFor(Predicate<? super BaseElement<I, O>> condition) {
        new WebDriverWait(BrowserController.get().driver(), timeoutSeconds(), 100).until(d -> condition.test(this));
    }

    public void waitForAccessible(long timeoutMillis) {
        new WebDriverWait(BrowserController.get().driver(), Math.max(1, timeoutMillis / 1000), 100)
                .until(d -> isPresent() && isVisible() && isEnabled());
    }

    public String getAttribute(String attribute) {
        return getWebElement().getAttribute(attribute);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public O getValue() {
        return getRawValue();
    }

    public void setValue(I value) {
        setValue(value, waiter);
    }

    public void setValue(I value, Waiter waiter) {
        try {
            setRawValue(value);
        } catch (RuntimeException e) {
            throw new IstfException(buildSetValueErrorMessage(value, e), e);
        }
        waiter.go();
    }

    protected String buildSetValueErrorMessage(I value, Exception exception) {
        return String.format("Cannot set value of %s to '%s'", this, value);
    }

    /** Sets the value found under this control's name in the test data, if the name is there. */
    @SuppressWarnings("unchecked")
    public void fill(TestData td) {
        if (name != null && td.containsKey(name)) {
            switch (testDataType()) {
                case LIST_STRING:
                    setValue((I) td.getList(name));
                    break;
                case LIST_TESTDATA:
                    setValue((I) td.getTestDataList(name));
                    break;
                case TESTDATA:
                    setValue((I) td.getTestData(name));
                    break;
                default:
                    setValue((I) td.getValue(name));
            }
        }
    }

    public BaseElement<I, O> applyConfiguration(String configurationName) {
        new ClassConfigurator(this).applyConfiguration(configurationName);
        return this;
    }

    public abstract TestData.Type testDataType();

    protected abstract O normalize(Object rawValue);

    protected abstract O getRawValue();

    protected abstract void setRawValue(I value);

    @Override
    public String toString() {
        return String.format("%s%s[%s]", getClass().getSimpleName(), name == null ? "" : " '" + name + "'", locator);
    }
}
