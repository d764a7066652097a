/*
 * Sets up the operational reports application from shared app.* properties, using its own path and
 * port. Switching panels logs in only when the app is not already open.
 */
package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.ApplicationFactory;
import com.belvodex.ipb.eisa.base.application.impl.pages.LoginPage;
import com.belvodex.istf.config.PropertyProvider;

public class OperationalReportApplication extends Application {

	public OperationalReportApplication() {

		this.host = PropertyProvider.getProperty("app.host");
		this.name = "OR_APP";
		this.path = PropertyProvider.getProperty("app.or.path", "operational-reports-app-mssql");
		this.port = PropertyProvider.getProperty("app.or.port", -1);
		this.protocol = PropertyProvider.getProperty("app.protocol", "http");

		Boolean loginThroughUrl = PropertyProvider.getProperty("app.url.login", false);

		// formatUrl() runs here, so host, path, port and protocol must already be assigned above.
		// If this moved earlier, the login page would get an incomplete URL.
		this.login = new LoginPage(PropertyProvider.getProperty("app.user"), PropertyProvider.getProperty("app.password"), formatUrl(), loginThroughUrl);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void switchPanel() {
		if (!isApplicationOpened()) {
			// The login goes through the factory's operational reports instance rather than
			// through this object's own login field.
			ApplicationFactory.getInstance().getOperationalReportsApplication().getLogin().login();
		}
	}

}
