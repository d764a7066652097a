/*
 * A link that scrolls the window before interaction when the webdriver.element.ensurevisible
 * property is true, read once at class load. Constructors without a waiter pass Waiters.DEFAULT
 * explicitly.
 */
package com.belvodex.ipb.eisa.controls.persona;

import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;
import org.openqa.selenium.interactions.Locatable;

public class ScrollCenterLink extends Link {
	private static final Boolean IS_ENSURE_VISIBLE = PropertyProvider.getProperty("webdriver.element.ensurevisible", true);

	public ScrollCenterLink(By locator) {
		super(locator, Waiters.DEFAULT);
	}

	public ScrollCenterLink(By locator, Waiter waiter) {
		super(locator, waiter);
	}

	public ScrollCenterLink(BaseElement<?, ?> parent, By locator) {
		super(parent, locator, Waiters.DEFAULT);
	}

	public ScrollCenterLink(BaseElement<?, ?> parent, By locator, Waiter waiter) {
		super(parent, locator, waiter);
	}

	protected void ensureVisible() {
		// Scroll target is half of the element's viewport Y, e.g. y=1000 scrolls to 500, then a
		// fixed 500 ms pause.
		if (IS_ENSURE_VISIBLE) {
			BrowserController.get()
					.executeScript("window.scrollTo(0, arguments[0]);",
							((Locatable) getWebElement()).getCoordinates().inViewPort().getY() / 2);
			Waiters.SLEEP(500L).go();
		}
	}
}
