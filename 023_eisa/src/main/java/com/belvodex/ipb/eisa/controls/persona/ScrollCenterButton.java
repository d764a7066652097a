/*
 * A button that, when the webdriver.element.ensurevisible property is true (the default), scrolls
 * the window before interaction. It reads its enabled state from the DOM disabled property via
 * JavaScript instead of the inherited check.
 */
package com.belvodex.ipb.eisa.controls.persona;

import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;
import org.openqa.selenium.interactions.Locatable;

public class ScrollCenterButton extends Button{
	private static final Boolean IS_ENSURE_VISIBLE = PropertyProvider.getProperty("webdriver.element.ensurevisible", true);

	public ScrollCenterButton(By locator) {
		super(locator);
	}

	public ScrollCenterButton(By locator, Waiter waiter) {
		super(locator, waiter);
	}

	public ScrollCenterButton(BaseElement<?, ?> parent, By locator) {
		super(parent, locator);
	}

	public ScrollCenterButton(BaseElement<?, ?> parent, By locator, Waiter waiter) {
		super(parent, locator, waiter);
	}

	@Override
	protected void ensureVisible() {
		// window.scrollTo takes an absolute offset; here it gets half the element's viewport Y,
		// e.g. y=600 gives 300, followed by a fixed 500 ms sleep.
		if (IS_ENSURE_VISIBLE) {
			BrowserController.get()
			.executeScript("window.scrollTo(0, arguments[0]);",
			((Locatable) getWebElement()).getCoordinates().inViewPort().getY() / 2);
			Waiters.SLEEP(500L).go();
		}
	}

	@Override
	public boolean isEnabled() {
		// The script returns the element's disabled property, and negating it makes a disabled
		// button report false.
		return ! (Boolean) BrowserController.get().executeScript("return arguments[0].disabled", getWebElement());
	}
}
