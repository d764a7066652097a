// Replacement (stand-in) for the outside istf test framework's Pagination: the page links under a table. Subclasses
// give the locators of the links inside the pagination element.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.StaticElement;
import org.openqa.selenium.By;

import java.util.Optional;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public abstract class Pagination {
    protected final StaticElement container;

    protected Pagination(By locator) {
        this.container = new StaticElement(locator);
    }

    protected abstract By getFirstLinkLocator();

    protected abstract By getPreviousLinkLocator();

    protected abstract By getNextLinkLocator();

    protected abstract By getLastLinkLocator();

    protected abstract ByT getNthLinkLocator();

    protected abstract By getCurrentPageLocator();

    protected abstract Optional<By> getPageSizeSelectorLocator();

    public int getCurrentPage() {
        StaticElement current = new StaticElement(container, getCurrentPageLocator());
        return container.isPresent() && current.isPresent() ? Integer.parseInt(current.getValue()) : 1;
    }

    public void goToPage(By linkLocator) {
        new Link(container, linkLocator).click();
    }

    public void goToNextPage() {
        goToPage(getNextLinkLocator());
    }

    /** The highest page number shown in the pagination (1 without one). */
    public int getPageCount() {
        if (!container.isPresent()) {
            return 1;
        }
        return container.getWebElement().findElements(By.xpath(".//*[not(*)]")).stream()
                .map(e -> e.getText().trim()).filter(t -> t.matches("\\d+")).mapToInt(Integer::parseInt).max().orElse(1);
    }

    /** The page numbers from 1; taking each next one goes to that page. */
    public Stream<Integer> stream() {
        if (getCurrentPage() != 1 && new StaticElement(container, getFirstLinkLocator()).isPresent()) {
            goToPage(getFirstLinkLocator());
        }
        return IntStream.rangeClosed(1, getPageCount()).boxed().peek(page -> {
            if (page > 1) {
                goToNextPage();
            }
        });
    }
}
