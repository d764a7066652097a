/*
 * Signs a user in to the main application, either by filling the form or by opening the login
 * address with the credentials as query parameters. Every login overload ends up in the
 * three-argument method, where the flag picks the way. The locators and parameter names are static
 * defaults that ClassConfigurator may replace when the class loads.
 */
package com.belvodex.ipb.eisa.base.application.impl.pages;

import com.belvodex.ipb.eisa.base.application.ILogin;
import com.belvodex.ipb.eisa.base.application.IUser;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.TextBox;
import org.apache.http.client.utils.URIBuilder;
import org.openqa.selenium.By;

import java.net.URISyntaxException;

/**
 * The sign-in form of the main application: a user name, a password and a submit button; or, with loginThroughUrl,
 * the credentials passed as parameters of the login address.
 */
public class LoginPage implements ILogin {
    @ClassConfigurator.Configurable
    private static By userNameLocator = By.id("username");
    @ClassConfigurator.Configurable
    private static By passwordLocator = By.id("password");
    @ClassConfigurator.Configurable
    private static By submitLocator = By.xpath("//input[@type='submit'] | //button[@type='submit']");
    @ClassConfigurator.Configurable
    private static By logoutLocator = By.xpath("//a[contains(@href, 'logout')]");
    @ClassConfigurator.Configurable
    private static String userNameParameter = "username";
    @ClassConfigurator.Configurable
    private static String passwordParameter = "password";

    static {
        // Static initializers run in text order, so this block runs after the defaults above are
        // assigned, and configured values override them.
        new ClassConfigurator(LoginPage.class).applyConfiguration();
    }

    private final IUser user;
    private final String loginPageUrl;
    private final boolean loginThroughUrl;

    public LoginPage(String username, String password, String loginPageUrl, Boolean loginThroughUrl) {
        this.user = new User(username, password);
        this.loginPageUrl = loginPageUrl;
        // A null flag counts as false, so the form is the default way in.
        this.loginThroughUrl = Boolean.TRUE.equals(loginThroughUrl);
    }

    @Override
    public void login() {
        login(user.getLogin(), user.getPassword(), loginThroughUrl);
    }

    @Override
    public void login(Boolean loginViaURL) {
        login(user.getLogin(), user.getPassword(), loginViaURL);
    }

    @Override
    public void login(String username, String password) {
        login(username, password, loginThroughUrl);
    }

    @Override
    public void login(String username, String password, Boolean loginViaURL) {
        // A flag given to this call wins over the one given to the constructor. A null flag means
        // the form.
        if (Boolean.TRUE.equals(loginViaURL)) {
            loginViaUrl(username, password);
        } else {
            // The form way types into whatever page the browser shows. It expects the sign-in form
            // to be open already and does not navigate there.
            new TextBox(userNameLocator).setValue(username);
            new TextBox(passwordLocator).setValue(password);
            new Button(submitLocator).click();
        }
    }

    protected void loginViaUrl(String username, String password) {
        BrowserController.get().open(addAuthParams(username, password));
    }

    /** The login address with the credentials as parameters. */
    protected String addAuthParams(String username, String password) {
        try {
            return new URIBuilder(loginPageUrl).addParameter(userNameParameter, username)
                    .addParameter(passwordParameter, password).build().toString();
        } catch (URISyntaxException e) {
            // Only a malformed loginPageUrl can fail here, so the error names that address.
            throw new IstfException("Wrong login address " + loginPageUrl, e);
        }
    }

    @Override
    public void logout() {
        Link logout = new Link(logoutLocator);
        // Clicks only when the link is on the page, so logging out while already signed out does
        // nothing and does not fail.
        if (logout.isPresent()) {
            logout.click();
        }
    }

    @Override
    public IUser getUser() {
        return user;
    }
}
