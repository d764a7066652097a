/*
 * Backs a list of currency rows that users add and remove, offering as choices either every
 * currency or only those of the countries reported by the plugged-in CountryResolverWorker.
 * addWorker must be called before getAvailableCurrencies, which reads the worker on every call.
 * Each such call also recomputes the choices and clears any row selection no longer among them, so
 * the rows and the options stay in step.
 */
package com.belvodex.ipb.jsf.facelets;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.parties.services.CurrencyProvider;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.faces.model.SelectItem;

@CanInvoke
public class CurrencySelectorHandler {

	private CountryResolverWorker worker;

	private CurrencyProvider currencyProvider;

	private List<CurrencySelectorItemDto> managedCurrencyList = new ArrayList<>();

	private int indexToRemove;

	private List<String> countries;

	private List<Currency> availableCurrencies;

	public void addAction() {
		CurrencySelectorItemDto item = new CurrencySelectorItemDto();
		managedCurrencyList.add(item);
	}

	// cases:
	// no countries provided - we should show all available currencies (and their
	// countries)
	// countries provided - should show only those currencies that belong to these
	// countries
	private List<Currency> populateAvailableCurrencies() {
		List<Currency> allCurrenciesForCountries = new ArrayList<>();
		List<String> countries = this.worker.getCountries();
		if (countries.isEmpty()) {
			// no selection made for countries - show all available
			allCurrenciesForCountries = this.currencyProvider.findAllCurrencies();
		} else {
			// only show specific currency if it belongs to any selected country
			for (String countryCd : countries) {
				Currency c = this.currencyProvider.findCurrencyByCountryCd(countryCd);
				// Several countries can share one currency; two codes that both yield the same
				// Currency add it only once, keeping the option list free of duplicates.
				if (c != null && !allCurrenciesForCountries.contains(c)) {
					allCurrenciesForCountries.add(c);
				}
			}
		}
		// discard previously selected value if not in selection
		for (CurrencySelectorItemDto item : this.managedCurrencyList) {
			// A row with no selection also fails contains and is set to null again, which leaves
			// it unchanged.
			if (!allCurrenciesForCountries.contains(item.getSelectedCurrency())) {
				item.setSelectedCurrency(null);
			}
		}
		return allCurrenciesForCountries;
	}

	public void removeAction() {
		// Removes by position, so setIndexToRemove must be called first with an index inside the
		// list, or List.remove throws IndexOutOfBoundsException.
		managedCurrencyList.remove(indexToRemove);
	}

	public List<CurrencySelectorItemDto> getManagedCurrencyList() {
		if (managedCurrencyList == null) {
			managedCurrencyList = new ArrayList<>();
		}
		return managedCurrencyList;
	}

	public void setManagedCurrencyList(List<CurrencySelectorItemDto> managedCurrencyList) {
		this.managedCurrencyList = managedCurrencyList;
	}

	public int getIndexToRemove() {
		return indexToRemove;
	}

	public void setIndexToRemove(int indexToRemove) {
		this.indexToRemove = indexToRemove;
	}

	public List<String> getCountries() {
		if (countries == null) {
			countries = new ArrayList<String>();
		}
		return countries;
	}

	public CurrencyProvider getCurrencyProvider() {
		return currencyProvider;
	}

	public void setCurrencyProvider(CurrencyProvider currencyProvider) {
		this.currencyProvider = currencyProvider;
	}

	public void addWorker(CountryResolverWorker worker) {
		this.worker = worker;
	}

	public List<SelectItem> getAvailableCurrencies() {
		this.availableCurrencies = this.populateAvailableCurrencies();
		List<SelectItem> options = new ArrayList<>();
		// Index 0 is an empty entry so the select can show no currency; the row's setCurrencyCd
		// ignores that empty code.
		options.add(0, new SelectItem(""));
		for (Currency c : availableCurrencies) {
			SelectItem currencyCd = new SelectItem(c.getCurrencyCode());
			options.add(currencyCd);
		}
		return options;
	}

	@Internal
	public interface CountryResolverWorker {

		public List<String> getCountries();
	}
}
