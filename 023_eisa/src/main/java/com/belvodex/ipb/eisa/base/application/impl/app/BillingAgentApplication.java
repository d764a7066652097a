/*
 * Builds the billing agent application's endpoint from properties and ends it by shutting down the
 * current browser driver. Each connection setting reads a billing-specific property and falls back
 * to a default; switching panels does nothing for this app. The login page is created without
 * credentials.
 */
package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.impl.pages.BillingAgentLoginPage;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;

public class BillingAgentApplication extends Application {

	public BillingAgentApplication() {

		this.name = "BILLING_AGENT_APP";

		// The host falls back to the shared app.host property, and the port defaults to -1 when
		// billing.agent.port is unset.
		this.host = PropertyProvider.getProperty("billing.agent.host", PropertyProvider.getProperty("app.host"));
		this.path = PropertyProvider.getProperty("billing.agent.path", "ipb-app");
		this.port = PropertyProvider.getProperty("billing.agent.port", -1);
		this.protocol = PropertyProvider.getProperty("billing.agent.protocol", "http");

		this.login = new BillingAgentLoginPage();

	}

	@Override
	public void switchPanel() {
	}

	@Override
	public void close() {
		// Clears the opened flag before quitting the driver, and does so whether or not the app
		// was opened.
		isApplicationOpened.set(false);
		BrowserController.get().driver().quit();
		LOGGER.info("[{}] Application closed", this.getClass().getSimpleName());
	}

}
