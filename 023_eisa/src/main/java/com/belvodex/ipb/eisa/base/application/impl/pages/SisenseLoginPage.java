/*
 * Signs into a Sisense login page by waiting for the username field, typing both credentials and
 * clicking the login button, and signs out through the user menu. The username and password fields
 * are found by id and the rest by XPath. All locators are configurable and are resolved once into
 * static controls shared across instances. Every login overload reaches the three-argument one,
 * which ignores loginViaURL, so the form is always used.
 */
package com.belvodex.ipb.eisa.base.application.impl.pages;

import com.belvodex.ipb.eisa.base.application.ILogin;
import com.belvodex.ipb.eisa.base.application.IUser;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.TextBox;

public class SisenseLoginPage implements ILogin {

    @ClassConfigurator.Configurable
    private static ByT textBoxUserNameLocator = ByT.id("username");
    @ClassConfigurator.Configurable
    private static ByT textBoxPasswordLocator = ByT.id("password");
    @ClassConfigurator.Configurable
    private static ByT buttonLoginLocator = ByT.xpath("//button[@class='btn acc-btn']");
    @ClassConfigurator.Configurable
    private static ByT buttonProfileLocator = ByT.xpath("//span[@class='fl-user']");
    @ClassConfigurator.Configurable
    private static ByT buttonSignOutLocator = ByT.xpath("//div[@class='mi-caption'][contains(text(),'$<Sign Out>')]");
    @ClassConfigurator.Configurable
    private static ByT errorMessageLocator = ByT.xpath("//div[@class='accerr error']");

    static {
        // Must stay after the locator fields and before the static controls, so the controls are
        // built from the locators after configuration.
        ClassConfigurator configurator = new ClassConfigurator(SisenseLoginPage.class);
        configurator.applyConfiguration();
    }

    public static TextBox textBoxUsername = new TextBox(textBoxUserNameLocator.format());
    public static TextBox textBoxPassword = new TextBox(textBoxPasswordLocator.format());
    public static Button buttonLogin = new Button(buttonLoginLocator.format());
    public static Button buttonProfile = new Button(buttonProfileLocator.format());
    public static Button buttonSignOut = new Button(buttonSignOutLocator.format());
    public static StaticElement errorMessage =  new StaticElement(errorMessageLocator.format());

    private IUser user;


    public SisenseLoginPage(String userName, String password) {
        user = new User(userName, password);
    }

    @Override
    public void login() {
        login(user.getLogin(), user.getPassword(), true);
    }

    @Override
    public void login(Boolean loginViaURL) {
        login(user.getLogin(), user.getPassword(), loginViaURL);
    }

    @Override
    public void login(String username, String password) {
        login(username, password, true);
    }

    @Override
    public void login(String username, String password, Boolean loginViaURL) {
        // The wait time comes from webdriver.ajaxtimeout, parsed as an integer; a non-numeric
        // value throws NumberFormatException.
        textBoxUsername.waitForAccessible(Integer.parseInt(PropertyProvider.getProperty("webdriver.ajaxtimeout")));
        textBoxUsername.setValue(username);
        textBoxPassword.setValue(password);
        // Clicked without ReactLoadingWaiter, unlike on the claim adjuster and persona pages.
        buttonLogin.click();
    }

    @Override
    public void logout() {
        // Logout runs only when the profile button is both present and visible; otherwise it does
        // nothing.
        if (buttonProfile.isPresent() && buttonProfile.isVisible()) {
            // The profile menu is opened first, and then the sign-out caption is clicked.
            buttonProfile.click();
            buttonSignOut.click();
        }
    }

    @Override
    public IUser getUser() {
        return user;
    }
}
