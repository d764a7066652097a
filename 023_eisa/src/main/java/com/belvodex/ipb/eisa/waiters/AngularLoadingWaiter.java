/*
 * Waits until an Angular page stops showing loading indicators. It does this by repeatedly running
 * a configurable JavaScript check in the browser until the check returns true or the timeout runs
 * out. The timeout is in milliseconds and comes from webdriver.ajaxtimeout or from the caller. A
 * timeout is not rethrown: it is only logged, together with the page source, and the caller goes
 * on as if loading had finished.
 */
package com.belvodex.ipb.eisa.waiters;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import java.util.Optional;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AngularLoadingWaiter extends Waiter {
	private static final Logger LOG = LoggerFactory.getLogger(AngularLoadingWaiter.class);
	/**
	 * get methods return this instance when it is set, and otherwise build a new waiter.
	 */
	private static AngularLoadingWaiter INSTANCE;

	// Script returning true once no progress bar or loading mask is shown
	@ClassConfigurator.Configurable(byClassName = true)
	private static String angularLoading = "try { var secondStatement; var thirdStatement;" +
			"if(document.querySelector('#progress') != null) " +
			"{secondStatement = document.querySelector('#progress').getAttribute('class')" +
			" === 'pf-ui-progress pf-ui' && typeof(document.body.getElementsByClassName(\'pf-ui-loading-mask pf-ui-loading-mask-visible\')[0]) === 'undefined';} " +
			"else {secondStatement = true;}" +
			"if(typeof(document.body.getElementsByTagName(\'md-progress-linear\')[0]) !== 'undefined') " +
			"{thirdStatement = document.body.getElementsByTagName('md-progress-linear')[0].getAttribute('aria-hidden') == 'true';} else {thirdStatement = true;}" +
			"return secondStatement && thirdStatement;} catch(ex) {return false;}";

	static {
		// Runs once when the class loads, so a configured script replaces the default before any
		// wait runs.
		ClassConfigurator configurator = new ClassConfigurator(AngularLoadingWaiter.class);
		configurator.applyConfiguration();
	}

	public AngularLoadingWaiter() {
		// There is no default here; a missing or non-numeric property makes parseInt throw.
		super(Integer.parseInt(PropertyProvider.getProperty("webdriver.ajaxtimeout")));
	}

	public static AngularLoadingWaiter get() {
		return Optional.ofNullable(INSTANCE).orElseGet(AngularLoadingWaiter::new);
	}

	public static AngularLoadingWaiter get(int timeout) {
		return Optional.ofNullable(INSTANCE).orElseGet(() -> new AngularLoadingWaiter(timeout));
	}

	public AngularLoadingWaiter(long timeout) {
		super(timeout);
	}

	@Override
	protected Waiter spawn() {
		// The copy keeps this waiter's timeout.
		return new AngularLoadingWaiter(timeout);
	}

	@Override
	protected void doWait() {
		// The script result is turned into a string and parsed, so any value other than "true"
		// (ignoring case) counts as still loading; the script itself returns false if it throws.
		ExpectedCondition<Boolean> angularLoad = driver -> Boolean.valueOf(
                ((JavascriptExecutor) driver).executeScript(angularLoading).toString());
		// The timeout (webdriver.ajaxtimeout by default) is in milliseconds and is divided down to whole
		// seconds, polled every 500 ms: 15000 gives 15 s.
		try {
			// Integer division means a timeout under 1000 ms gives a zero-second wait.
			new WebDriverWait(BrowserController.get().driver(),
					timeout / 1000, 500L)
					.until(angularLoad);
		} catch (TimeoutException e) {
			// The timeout is swallowed at debug level, so callers never learn that loading did not
			// finish.
			LOG.debug("Angular is not loaded");
			LOG.debug("Page sources ---------------------------------------");
			LOG.debug(BrowserController.get().driver().getPageSource());
			LOG.debug("---------------------------------------");
		}
	}
}
