/*
 * Configures the WebStudio application from shared app.* properties, with its own path and port.
 * Opening either starts a session or calls reopen when one exists. The login page receives the
 * default user, this app's URL and the app.url.login flag.
 */
package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.impl.pages.LoginPage;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;

public class WebStudioApplication extends Application {

	public WebStudioApplication() {

		this.host = PropertyProvider.getProperty("app.host");
		this.name = "WS_APP";
		this.path = PropertyProvider.getProperty("app.ws.path", "webstudio-mssql");
		this.port = PropertyProvider.getProperty("app.ws.port", -1);
		this.protocol = PropertyProvider.getProperty("app.protocol", "http");

		Boolean loginThroughUrl = PropertyProvider.getProperty("app.url.login", false);

		// formatUrl() depends on the fields assigned above, so this line must stay after them.
		this.login = new LoginPage(PropertyProvider.getProperty("app.user"), PropertyProvider.getProperty("app.password"), formatUrl(), loginThroughUrl);

	}

	@Override
	public void switchPanel() {
	}


	@SuppressWarnings("unchecked")
	@Override
	public void open() {

		if (!isApplicationOpened()) {
			openSession();
		} else {
			// An already open app goes through reopen instead of creating another session.
			reopen();
		}

		LOGGER.info("[{}] Application opened", this.getClass().getSimpleName());
	}

	@Override
	public void close() {
		// Quits the driver before clearing the opened flag. There is no check for whether the app
		// was open.
		BrowserController.get().driver().quit();
		isApplicationOpened.set(false);
		LOGGER.info("[{}] Application closed", this.getClass().getSimpleName());
	}

}
