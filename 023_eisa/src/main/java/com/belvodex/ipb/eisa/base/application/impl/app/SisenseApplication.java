/*
 * Opens the Sisense application once per session and logs in with the sisense user and password
 * from properties. The endpoint comes from sisense-specific properties, with only protocol and
 * port defaulted; panel switching is a no-op.
 */
package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.impl.pages.SisenseLoginPage;
import com.belvodex.istf.config.PropertyProvider;

public class SisenseApplication extends Application {

	public SisenseApplication() {

		this.host = PropertyProvider.getProperty("app.sisense.host");
		this.name = "SISENSE_APP";
		this.port = PropertyProvider.getProperty("app.sisense.port", -1);
		this.path = PropertyProvider.getProperty("app.sisense.path");
		this.protocol = PropertyProvider.getProperty("app.protocol", "http");

		this.login = new SisenseLoginPage(PropertyProvider.getProperty("app.sisense.user"),
				PropertyProvider.getProperty("app.sisense.password"));
	}

	@Override
	public void switchPanel() {
		// no implementation is needed
	}

	@SuppressWarnings("unchecked")
	@Override
	public void open() {
		// The session and login happen only on the first open. Later calls just log the message
		// again, with no navigation.
		if (!isApplicationOpened()) {
			openSession();
			getLogin().login();
		}
		LOGGER.info("[{}] Application opened", this.getClass().getSimpleName());
	}

}
