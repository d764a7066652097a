package com.belvodex.ipb.eisa.base.application.impl.app;

import com.belvodex.ipb.eisa.base.application.Application;
import com.belvodex.ipb.eisa.base.application.impl.pages.ClaimAdjusterLoginPage;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.StaticElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;

public class ClaimAdjusterApplication extends Application {

	public ClaimAdjusterApplication() {

		name = "CLAIM_ADJUSTER_APP";

		this.host = PropertyProvider.getProperty("claim.adjuster.host", PropertyProvider.getProperty("app.host"));
		this.path = PropertyProvider.getProperty("claim.adjuster.path", "claim");
		this.port = PropertyProvider.getProperty("claim.adjuster.port", -1);
		this.protocol = PropertyProvider.getProperty("claim.adjuster.protocol", "https");

		this.login = new ClaimAdjusterLoginPage(PropertyProvider.getProperty("app.user"), PropertyProvider.getProperty("app.password"));

	}

	/**
	 * Method to open the Claim Adjuster Application with the default login (account) <Br>
	 * Browser window will be initialized, navigated to the page of the specific Claim ID and logged in
	 *
	 * @param referenceId - Claim ID to see claim page
	 */
	public void open(String referenceId) {
		// The flag is set before the browser starts, so close() still tears the session down if a
		// later step throws.
		isApplicationOpened.set(true);
		// The claim ID becomes the last path segment. For example, "C-1" opens formatUrl()
		// followed by "/C-1".
		String url = String.format(formatUrl() + "/%s", referenceId);
		initBrowserAndOpenUrl(url);
		login.login();
		waitForPageLoaded();
	}

	/**
	 * Method to open the Claim Adjuster Application with the selected login (account) from the method call <Br>
	 * Browser window will be initialized, navigated to the page of the specific Claim ID and logged in
	 *
	 * @param referenceId - Claim ID to see claim page
	 * @param user - account to log in
	 */
	public void open(String referenceId, User user) {
		isApplicationOpened.set(true);
		String url = String.format(formatUrl() + "/%s", referenceId);
		initBrowserAndOpenUrl(url);
		login.login(user);
		waitForPageLoaded();
	}


	/**
	 * Method to log in to the opened Claim Adjuster Application with the selected login (account) from the method call
	 *
	 * @param user - account to log in
	 */
	public void openInCurrentSession(User user) {
		// No URL is opened, so the current page must already show the login form for this user.
		isApplicationOpened.set(true);
		login.login(user);
		waitForPageLoaded();
	}

	/**
	 * Method to log in to the opened Claim Adjuster Application with the default login (account)
	 */
	public void openInCurrentSession() {
		isApplicationOpened.set(true);
		login.login();
		waitForPageLoaded();
	}


	@Override
	public void switchPanel() {
	}

	@Override
	public void close() {
		// Teardown runs only while opened, so a repeated close() never touches a driver that has
		// already quit.
		if (isApplicationOpened()){
			isApplicationOpened.set(false);
			// switchTo is needed because close() acts on the current window. Each handle is
			// focused, then closed, before the driver quits.
			BrowserController.get().driver().getWindowHandles().forEach(handle -> BrowserController.get().driver().switchTo().window(handle).close());
			BrowserController.get().driver().quit();
		}
		LOGGER.info("[{}] Application closed", this.getClass().getSimpleName());
	}

	/**
	 * Each open and login counts as done only after React loading ends and the RISK ITEM block is
	 * accessible.
	 */
	private void waitForPageLoaded() {
		ReactLoadingWaiter.get().go();
		// should wait for app elements appear on page
		new StaticElement(By.xpath("//div[h3[text()='RISK ITEM']]/div/p")).waitForAccessible(30000);
	}

	private void initBrowserAndOpenUrl(String url) {
		BrowserController.initBrowser();
		LOGGER.info("Open URL {}", url);
		BrowserController.get().open(url);
		// The window is set to a fixed 1920x1080 after navigation, so every run gets the same
		// viewport.
		BrowserController.get().driver().manage().window().setSize(new Dimension(1920,1080));
	}

}
