/*
 * Deprecated wrapper for the Talend application that reads its endpoint and credentials from
 * talend properties. The first open starts a session and logs in, and repeated opens only log.
 */
package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.impl.pages.TalendLoginPage;
import com.belvodex.istf.config.PropertyProvider;

@Deprecated
public class TalendApplication extends Application{

	public TalendApplication() {

		this.host = PropertyProvider.getProperty("app.talend.host");
		this.name = "TALEND_APP";
		this.port = PropertyProvider.getProperty("app.talend.port", -1);
		this.path = PropertyProvider.getProperty("app.talend.path");
		this.protocol = PropertyProvider.getProperty("app.protocol", "http");

		this.login = new TalendLoginPage(PropertyProvider.getProperty("app.talend.user"), PropertyProvider.getProperty("app.talend.password"));
	}

	@Override
	public void switchPanel() {
		// no implementation is needed
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public void open() {
		// When the app is already open, no session or login is repeated.
		if(!isApplicationOpened()){
			openSession();
			getLogin().login();
		}
		LOGGER.info("[{}] Application opened", this.getClass().getSimpleName());
	}
}
