/*
 * Holds one currency row: the chosen Currency, its amount (zero by default) and a per-row list of
 * offered currencies rendered as code-only select items. The code getter and setter let a select
 * component bind to a string while a Currency object is stored.
 */
package com.belvodex.ipb.jsf.facelets;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.faces.model.SelectItem;

@CanInvoke
public class CurrencySelectorItemDto {

	private static final String EMPTY_STRING = "";

	private Currency selectedCurrency;

	private List<Currency> availableCurrencies = new ArrayList<>();

	private BigDecimal value = BigDecimal.ZERO;

	public String getCurrencyCd() {
		if (selectedCurrency == null) {
			return EMPTY_STRING;
		}
		return selectedCurrency.getCurrencyCode();
	}

	public void setCurrencyCd(String currencyCd) {
		// Null or empty codes leave the current selection unchanged; an unknown code makes
		// Currency.getInstance throw IllegalArgumentException.
		if (currencyCd != null && !currencyCd.equals(EMPTY_STRING)) {
			this.selectedCurrency = Currency.getInstance(currencyCd);
		}
	}

	public Currency getSelectedCurrency() {
		return selectedCurrency;
	}

	public void setSelectedCurrency(Currency selectedCurrency) {
		this.selectedCurrency = selectedCurrency;
	}

	public List<SelectItem> getAvailableCurrencies() {
		// Unlike the handler's option list, no empty leading option is added here.
		List<SelectItem> options = new ArrayList<>();
		for (Currency c : availableCurrencies) {
			SelectItem currencyCd = new SelectItem(c.getCurrencyCode());
			options.add(currencyCd);
		}
		return options;
	}

	public void setAvailableCurrencies(List<Currency> availableCurrencies) {
		this.availableCurrencies = availableCurrencies;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
