/*
 * Drives the claim adjuster login form. Every login overload ends in the three-argument one, which
 * waits for the username box, types both credentials and clicks the login button with
 * ReactLoadingWaiter. The loginViaURL flag is passed along but never read, so login always goes
 * through the form. Logout opens the user dropdown and then clicks the log-out item. The controls
 * are static and shared by every instance, while each instance holds its own user.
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

public class ClaimAdjusterLoginPage implements ILogin {
    @ClassConfigurator.Configurable
    private static ByT textBoxUserNameLocator = ByT.xpath("//input[@placeholder='$<Username>']");
    @ClassConfigurator.Configurable
    private static ByT textBoxPasswordLocator = ByT.xpath("//input[@placeholder='$<Enter Your Password>']");
    @ClassConfigurator.Configurable
    private static ByT buttonLoginLocator = ByT.xpath("//button[@class='ant-btn ant-btn-primary ant-btn-lg']");
    @ClassConfigurator.Configurable
    private static ByT dropdownButtonUserNameLocator = ByT.xpath("//div[contains(@class,'nav-bar-user-container ant-dropdown-trigger')]");
    @ClassConfigurator.Configurable
    private static ByT buttonLogOutLocator = ByT.xpath("//li[contains(@class,'ant-dropdown-menu-item')]");

    static {
        // Placed after the static locator fields and before the static controls. Static fields
        // initialize in textual order, so the locators are configured before the controls are
        // built from them.
        ClassConfigurator configurator = new ClassConfigurator(ClaimAdjusterLoginPage.class);
        configurator.applyConfiguration();
    }

    public static TextBox textBoxUsername = new TextBox(textBoxUserNameLocator.format());
    public static TextBox textBoxPassword = new TextBox(textBoxPasswordLocator.format());
    public static Button buttonLogin = new Button(buttonLoginLocator.format());
    public static Button dropdownButtonUserName = new Button(dropdownButtonUserNameLocator.format());
    public static Button buttonLogOut = new Button(buttonLogOutLocator.format());

    private IUser user;


    public ClaimAdjusterLoginPage(String userName, String password) {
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
        // The webdriver.ajaxtimeout property must hold an integer, or parseInt throws
        // NumberFormatException before anything is typed.
        textBoxUsername.waitForAccessible(Integer.parseInt(PropertyProvider.getProperty("webdriver.ajaxtimeout")));
        textBoxUsername.setValue(username);
        textBoxPassword.setValue(password);
        buttonLogin.click(ReactLoadingWaiter.get());
    }

    @Override
    public void logout() {
        // Logout is skipped when the dropdown is absent or hidden, so calling it on a logged-out
        // page does nothing.
        if (dropdownButtonUserName.isPresent() && dropdownButtonUserName.isVisible()) {
            dropdownButtonUserName.click(ReactLoadingWaiter.get());
            buttonLogOut.click(ReactLoadingWaiter.get());
        }
    }

    @Override
    public IUser getUser() {
        return user;
    }
}
