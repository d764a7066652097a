/*
 * A checkbox whose checked state comes from "checked" appearing in the element's class attribute
 * rather than from a native input state. It clicks only when the state has to change, wraps the
 * click in Action.before and Action.after, and waits with ReactLoadingWaiter.
 */
package com.belvodex.ipb.eisa.controls.claimadjuster;

import com.belvodex.ipb.eisa.controls.productfactory.custom.Action;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class CACheckBox extends CheckBox {

	public CACheckBox(By locator) {
		super(locator, Waiters.DEFAULT);
	}

	public CACheckBox(By locator, Waiter waitBy) {
		super(locator, waitBy);
	}

	public CACheckBox(BaseElement<?, ?> container, By locator) {
		super(container, locator, Waiters.DEFAULT);
	}

	public CACheckBox(BaseElement<?, ?> container, By locator, Waiter waitBy) {
		super(container, locator, waitBy);
	}

	@Override
	protected void setRawValue(Boolean value) {
		boolean selected = getAttribute("class").contains("checked");
		// XOR is true only when the current and wanted states differ. For example, current true
		// and wanted false causes one click, while true and true causes none, so repeated calls do
		// not toggle the box back.
		if (selected ^ value) {
			Action.before();
			click(ReactLoadingWaiter.get());
			Action.after();
		}
	}
}
