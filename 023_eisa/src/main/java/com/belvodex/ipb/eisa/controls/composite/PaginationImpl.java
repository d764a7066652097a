/*
 * Drives a table paginator found by a locator. It gives the base Pagination the XPath locators for
 * the first, previous, next, last, numbered and current-page links, each matching paginator markup
 * by its CSS class. The locators are static fields marked configurable. The static initializer
 * lets ClassConfigurator override them once, when the class loads, before any instance reads them
 * through the getters. goToNextPage clicks the next link and then polls until the current page
 * number changes. getPageCount reads the total from a counter label when one is present and
 * otherwise defers to the base class.
 */
package com.belvodex.ipb.eisa.controls.composite;

import com.belvodex.ipb.eisa.utils.RetryService;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.composite.table.Pagination;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;

public class PaginationImpl extends Pagination {

    /**
     * The spaces around "of" keep both halves free of padding after the split.
     */
    private static final String SEPARATOR = " of ";

    @ClassConfigurator.Configurable
    static By firstLinkLocator = By.xpath("./*[contains(@class,'ui-paginator-first') or contains(@class,'rf-ds-btn-first') or contains(@class, 'paginate_button first')]");
    @ClassConfigurator.Configurable
    static By previousLinkLocator = By.xpath("./*[contains(@class,'ui-paginator-prev') or contains(@class,'rf-ds-btn-prev') or contains(@class, 'paginate_button previous')]");
    @ClassConfigurator.Configurable
    static By nextLinkLocator = By.xpath("./*[contains(@class,'ui-paginator-next') or contains(@class,'rf-ds-btn-next') or contains(@class, 'paginate_button next') or contains(@class, 'ant-pagination-next')]");
    @ClassConfigurator.Configurable
    static By lastLinkLocator = By.xpath("./*[contains(@class,'ui-paginator-last') or contains(@class,'rf-ds-btn-last') or contains(@class, 'paginate_button last')]");
    /**
     * The template is formatted with a page label and matches any descendant whose full text
     * equals that label exactly.
     */
    @ClassConfigurator.Configurable
    static ByT nthLinkLocator = ByT.xpath(".//*[.='%s']");
    @ClassConfigurator.Configurable
    static By pageLinkLocator = By.xpath(".//*[contains(@class, 'rf-ds-nmb-btn')]");
    @ClassConfigurator.Configurable
    static By currentPageLocator = By.xpath(".//*[(contains(@class,'ui-paginator-page') and contains(@class,'ui-state-active')) or contains(@class,'rf-ds-act') or contains(@class,'ant-pagination-item-active')]");
    @ClassConfigurator.Configurable
    static By pageSizeSelectorLocator = By.xpath("./select[contains(@class,'ui-paginator-rpp-options')]");
    @ClassConfigurator.Configurable
    static By pageCounterLocator = By.xpath("./span[@class='ui-paginator-current']");

    static {
        // This runs after the field initializers above, so configured values replace the defaults
        // before any getter is called.
        ClassConfigurator configurator = new ClassConfigurator(PaginationImpl.class);
        configurator.applyConfiguration();
    }

    PaginationImpl(By locator) {
        super(locator);
    }

    protected By getFirstLinkLocator() {
        return firstLinkLocator;
    }

    protected By getPreviousLinkLocator() {
        return previousLinkLocator;
    }

    protected By getNextLinkLocator() {
        return nextLinkLocator;
    }

    protected By getLastLinkLocator() {
        return lastLinkLocator;
    }

    protected ByT getNthLinkLocator() {
        return nthLinkLocator;
    }

    protected By getCurrentPageLocator() {
        return currentPageLocator;
    }

    /**
     * Never empty for this class, so page-size handling is always offered the selector locator.
     */
    protected Optional<By> getPageSizeSelectorLocator() { return Optional.of(pageSizeSelectorLocator); }

    public void goToNextPage() {
        // Read before the click, so the retry below can tell that the page has actually changed.
        int currentPage = getCurrentPage();
        goToPage(getNextLinkLocator());
        // Polls up to 10 times, 2 seconds apart, until the page number differs from the saved one.
        // The lambda's parameter is not used. What happens if the page never changes is decided by
        // RetryService.
        RetryService.run(predicate -> currentPage != getCurrentPage(),StopStrategies.stopAfterAttempt(10), WaitStrategies.fixedWait(2, TimeUnit.SECONDS));
    }

    @Override
    public int getPageCount() {
        StaticElement labelCounter = new StaticElement(pageCounterLocator);
        if (labelCounter.isPresent()) {
            // counter label looks like "(current of total)", the total is the last part
            String[] parts = labelCounter.getValue().split(SEPARATOR);
            // For a label "(3 of 12)", the split gives "(3" and "12)". Removing ")" from the last
            // part leaves "12", which parses to 12. A non-numeric tail throws
            // NumberFormatException.
            return Integer.parseInt(parts[parts.length - 1].replace(")", ""));
        }
        return super.getPageCount();
    }
}
