/*
 * Drives the Persona application, which can only be opened with explicit credentials. Each entry
 * point first either starts a session, if none is open, or navigates the current browser to this
 * app's URL and waits for React loading. It then logs in with the supplied login and password, or
 * skips the login in openNotLogin. Configured Persona credentials are passed to the login page,
 * but these methods log in with the caller's values.
 */
package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.impl.pages.PersonaLoginPage;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.BrowserController;

import org.openqa.selenium.remote.RemoteWebDriver;

public class PersonaApplication extends Application {


	public PersonaApplication() {

		this.host = PropertyProvider.getProperty("app.persona.host", PropertyProvider.getProperty("app.host"));
		this.name = "PERSONA_APP";
		this.port = PropertyProvider.getProperty("app.persona.port", -1);
		// Unlike the port, the path has no default value.
		this.path = PropertyProvider.getProperty("app.persona.path");
		this.protocol = PropertyProvider.getProperty("app.protocol", "http");

		this.login = new PersonaLoginPage(PropertyProvider.getProperty("app.persona.user"), PropertyProvider.getProperty("app.persona.password"));
	}

	/**
	 * Reuses the open browser by navigating it to this app's URL, then waits for React loading to
	 * finish.
	 */
	@Override
	public void switchPanel() {
		BrowserController.get().open(formatUrl());
		ReactLoadingWaiter.get().go();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void open() {
		// The no-argument open is refused outright, so callers must supply credentials.
		throw new IstfException("'Open' with default user is not supported for Persona app. Please use .open(String login, String password)");
	}
	@SuppressWarnings("unchecked")
	@Override
	public void open(String userName, String password) {
		// The first open starts a new session. Later calls only navigate the existing browser back
		// to this app.
		if (!isApplicationOpened()) {
			openSession();
		} else {
			switchPanel();
		}
		getLogin().login(userName, password);
		LOGGER.info("[{}] Application opened", this.getClass().getSimpleName());
	}

	/**
	 * Gets the browser onto the app's page in the same way as open(String, String), but leaves the
	 * login step to the caller.
	 */
	public void openNotLogin() {
		if (!isApplicationOpened()) {
			LOGGER.debug("App is not opened");
			openSession();
			LOGGER.debug("new session id: " + ((RemoteWebDriver) BrowserController.get().driver()).getSessionId());
		} else {
			switchPanel();
		}

	}

	@SuppressWarnings("unchecked")
	public void openInCurrentSession(String email, String pass){
		getLogin().login(email,pass);
	}


}
