/*
 * Signs a user into a billing agent page by typing the username and password into the form and
 * clicking sign in, passing ReactLoadingWaiter to the click. The user comes from the app.user and
 * app.password properties when the page is built. The three form controls are built for each
 * instance from static locators, which the configurator has already processed when the class
 * loaded.
 */
package com.belvodex.ipb.eisa.base.application.impl.pages;

import com.belvodex.ipb.eisa.base.application.ILogin;
import com.belvodex.ipb.eisa.base.application.IUser;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.TextBox;

import org.apache.commons.lang3.NotImplementedException;

public class BillingAgentLoginPage implements ILogin {

    @ClassConfigurator.Configurable
    private static ByT textBoxLoginLocator = ByT.xpath("//input[@type='text' and @placeholder='$<Username>' or @placeholder='$<User name>']");

    @ClassConfigurator.Configurable
    private static ByT textBoxPasswordLocator = ByT.xpath("//input[@type='password' and @placeholder='$<Enter Your Password>' or @placeholder='$<Enter your password>']");

    @ClassConfigurator.Configurable
    private static ByT buttonSignInLocator = ByT.xpath("//button[.='$<SIGN IN>']");

    static {
        // Runs after the locator defaults above are set and before any instance exists, so the
        // instance controls below are built from the locators as configured.
        ClassConfigurator configurator = new ClassConfigurator(BillingAgentLoginPage.class);
        configurator.applyConfiguration();
    }

    public TextBox textBoxLogin = new TextBox(textBoxLoginLocator.format());
    public TextBox textBoxPassword = new TextBox(textBoxPasswordLocator.format());
    public Button buttonSignIn = new Button(buttonSignInLocator.format());

    private IUser user;

    public BillingAgentLoginPage() {
        // Both properties fall back to qa when they are not set.
        user = new User(PropertyProvider.getProperty("app.user", "qa"), PropertyProvider.getProperty("app.password", "qa"));
    }

    @Override
    public void login() {
        textBoxLogin.setValue(user.getLogin());
        textBoxPassword.setValue(user.getPassword());
        buttonSignIn.click(ReactLoadingWaiter.get());
    }

    @Override
    public void login(Boolean loginViaURL) {
        throw new NotImplementedException("Not implemented");
    }

    @Override
    public void login(String username, String password) {
        throw new NotImplementedException("Not implemented");
    }

    @Override
    public void login(String username, String password, Boolean loginViaURL) {
        throw new NotImplementedException("Not implemented");
    }

    @Override
    public void logout() {
        throw new NotImplementedException("Not implemented");
    }

    @Override
    public IUser getUser() {
        return user;
    }

    public void reopen() {
        // Nothing to do for this page
    }
}
