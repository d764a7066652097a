/*
 * Adds a search results table to a dialog, located under the popup parent with one XPath that
 * accepts several id patterns. The locator template is configurable per class. It is formatted
 * into a By once in the static block, after configuration, and every instance shares that By.
 * Subclasses supply search and select, and callers reach results through getTableSearchResults.
 */
package com.belvodex.ipb.eisa.controls.dialog.type;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Table;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public abstract class AbstractDialogSearch<I, O> extends AbstractDialog<I, O> {
	/**
	 * Matches a table whose id contains one of several substrings, or that holds a matching thead
	 * or tbody, or that has one of three exact ids.
	 */
	@ClassConfigurator.Configurable
	private static ByT resultTableLocatorTemplate = ByT
			.xpath(".//table[contains(@id,'SearchResults') or contains(@id,'SearchForm:results') or contains(@id,'SearchTable')"
					+ " or contains(@id,'searchResult') or contains(@id,'Search_result') or contains(@id,'resultsTable')"
					+ " or .//thead[contains(@id,'SearchResult')] or .//tbody[contains(@id,'SearchTable')]"
					+ " or @id ='selectAgenciesForm:body_resultAgenciesTable'"
					+ " or@id ='selectIndividualsForm:body_resultIndividualsTable'"
					+ " or@id = 'searchBrokerPopup:body_searchChangeAgencyPopupTable']");
	private static By resultTableLocator;

	static {
		ClassConfigurator configurator = new ClassConfigurator(AbstractDialogSearch.class);
		configurator.applyConfiguration();
		// Formatting must follow applyConfiguration so an overridden template is used; later
		// changes to the template no longer reach resultTableLocator.
		resultTableLocator = resultTableLocatorTemplate.format();
	}

	/**
	 * Instance initializers run after the super constructor returns, so popupParent is already
	 * assigned here.
	 */
	protected ResultTable tableSearchResults = new ResultTable(popupParent, resultTableLocator);

	public AbstractDialogSearch(By locator) {
		super(locator);
	}

	public AbstractDialogSearch(By locator, Class<? extends MetaData> metaDataClass) {
		super(locator, metaDataClass);
	}

	public AbstractDialogSearch(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
		super(parent, locator, metaDataClass);
	}

	protected abstract void search();

	protected abstract void select();

	public ResultTable getTableSearchResults() {
		return tableSearchResults;
	}

	public static class ResultTable extends Table {
		public ResultTable(BaseElement<?, ?> parent, By locator) {
			super(locator);
			// The parent is set after construction because this Table constructor takes only a
			// locator; the waiter is then replaced with Waiters.NONE.
			this.parent = parent;
			this.waiter = Waiters.NONE;
		}
	}
}
