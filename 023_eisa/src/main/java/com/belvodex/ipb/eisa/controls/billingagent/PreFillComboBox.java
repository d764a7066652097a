/*
 * Fills a combo box whose options appear only after search text is typed into its autosuggest
 * input. setRawValue types that text first, then lets ComboBox pick the option from the listbox
 * div that follows this element.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.TextBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class PreFillComboBox extends ComboBox {

	private StaticElement optionsHolder = new StaticElement(this, By.xpath(".//following-sibling::div[@role='listbox']"));
	
	public PreFillComboBox(By locator) {
		super(locator, Waiters.DEFAULT);
	}

	public PreFillComboBox(By locator, Waiter waiter) {
		super(locator, waiter);
	}

	public PreFillComboBox(BaseElement<?, ?> parent, By locator) {
		super(parent, locator, Waiters.DEFAULT);
	}

	public PreFillComboBox(BaseElement<?, ?> parent, By locator, Waiter waiter) {
		super(parent, locator, waiter);
	}
	
	/**
	 * Only the text after the first "=" is typed; for example "name=Smi" types "Smi".
	 */
	private void preFillData(String value) {
		String preFillData = value.split("=")[1];
		new TextBox(this, By.xpath(".//input[contains(@class,'react-autosuggest')]")).setValue(preFillData);
	}
	
	/**
	 * For "name=Smi:Smith", the part "name=Smi" is pre-filled and "Smith" is then selected.
	 * Without a ":" there is no second part, and input[1] throws.
	 */
	@Override
	protected void setRawValue(String value) {
		String[] input = value.split(":");
		preFillData(input[0]);
        super.setRawValue(input[1]);
	}	
	
	@Override
    protected StaticElement getOptionsHolder() {
		return optionsHolder;
	}
	
}
