/*
 * Logs into a Talend page by filling id-located username and password boxes and clicking the login
 * button, and logs out with a single button click. All login overloads lead to the three-argument
 * one, which ignores loginViaURL and always fills the form. The class is marked deprecated.
 */
package com.belvodex.ipb.eisa.base.application.impl.pages;

import com.belvodex.ipb.eisa.base.application.ILogin;
import com.belvodex.ipb.eisa.base.application.IUser;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.TextBox;

@Deprecated
public class TalendLoginPage implements ILogin {
    @ClassConfigurator.Configurable
    private static ByT textBoxUserNameLocator = ByT.id("idLoginInput");
    @ClassConfigurator.Configurable
    private static ByT textBoxPasswordLocator = ByT.id("idLoginPasswordInput");
    @ClassConfigurator.Configurable
    private static ByT buttonLoginLocator = ByT.id("idLoginButton");
    @ClassConfigurator.Configurable
    private static ByT buttonLogoutLocator = ByT.id("idLeftMenuTreeLogoutButton");

    static {
        // Runs between the locator defaults and the static controls, so the controls are built
        // from the configured locators.
        ClassConfigurator configurator = new ClassConfigurator(TalendLoginPage.class);
        configurator.applyConfiguration();
    }

    public static TextBox textBoxUsername = new TextBox(textBoxUserNameLocator.format());
    public static TextBox textBoxPassword = new TextBox(textBoxPasswordLocator.format());
    public static Button buttonLogin = new Button(buttonLoginLocator.format());
    public static Button buttonLogout = new Button(buttonLogoutLocator.format());

    private IUser user;


    /**
     * The user given here backs the no-argument and flag-only login overloads.
     */
    public TalendLoginPage(String userName, String password) {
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
        // Waits a fixed 10000 here instead of reading webdriver.ajaxtimeout as the other login
        // pages do.
        textBoxUsername.waitForAccessible(10000);
        textBoxUsername.setValue(username);
        textBoxPassword.setValue(password);
        buttonLogin.click();
    }

    @Override
    public void logout() {
        // Unlike the other pages, logout clicks without first checking that the button is present.
        buttonLogout.click();
    }

    @Override
    public IUser getUser() {
        return user;
    }
}
