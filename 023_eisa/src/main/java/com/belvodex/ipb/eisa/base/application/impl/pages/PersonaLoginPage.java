/*
 * Logs a user into the persona page by waiting for the username input, typing both credentials and
 * clicking sign in with ReactLoadingWaiter. All login overloads funnel into the three-argument
 * one, which does not read loginViaURL, so every call uses the form. Logout hovers over the
 * profile avatar and clicks sign out in one Actions chain. The locators are static and
 * configurable, and the static controls built from them are shared by all instances; only the user
 * belongs to each instance.
 */
package com.belvodex.ipb.eisa.base.application.impl.pages;

import com.belvodex.ipb.eisa.base.application.ILogin;
import com.belvodex.ipb.eisa.base.application.IUser;
import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.webdriver.BrowserController;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.TextBox;

public class PersonaLoginPage implements ILogin {

    @ClassConfigurator.Configurable
    private static ByT textBoxUserNameLocator = ByT.xpath("//input[@bind='userAccount.userName']");
    @ClassConfigurator.Configurable
    private static ByT textBoxPasswordLocator = ByT.xpath("//input[@bind='userAccount.password']");
    @ClassConfigurator.Configurable
    private static ByT buttonLoginLocator = ByT.xpath("//button[@type='submit' and ./span[text()='$<SIGN IN>']]");
    @ClassConfigurator.Configurable
    private static ByT buttonProfileLocator = ByT.xpath("//a[@href='#/home/profile']");
    @ClassConfigurator.Configurable
    private static ByT buttonRegisterLocator = ByT.xpath("//button[(@type='submit' or @type='button')and ./span[text()='$<REGISTER>']]");
    @ClassConfigurator.Configurable
    private static ByT buttonSignOutLocator = ByT.xpath("//a[@href='#/login' and text()='$<Sign Out>']");
    @ClassConfigurator.Configurable
    private static ByT profileAvatarLocator = ByT.xpath("//div[@class='avatar_profile']//span");
    @ClassConfigurator.Configurable
    private static ByT titleLocator = ByT.xpath("//div[@class ='box']/h3");
    @ClassConfigurator.Configurable
    private static ByT logoLocator = ByT.xpath("//span[@class= 'logo-box']");
    @ClassConfigurator.Configurable
    private static ByT errorMessageLocator = ByT.xpath("//div[@class='has-error']//p[@role='alert']");
    
    static {
        // Sits between the locator fields and the static controls. In textual static
        // initialization order, the configured locators are therefore ready before the controls
        // are built.
        ClassConfigurator configurator = new ClassConfigurator(PersonaLoginPage.class);
        configurator.applyConfiguration();
    }

    public static TextBox textBoxUsername = new TextBox(textBoxUserNameLocator.format());
    public static TextBox textBoxPassword = new TextBox(textBoxPasswordLocator.format());
    public static Button buttonLogin = new Button(buttonLoginLocator.format());
    public static Button buttonProfile= new Button(buttonProfileLocator.format());
    public static Button buttonRegister = new Button(buttonRegisterLocator.format());
    public static Button buttonSignOut = new Button(buttonSignOutLocator.format());
    public static StaticElement profileAvatar = new StaticElement(profileAvatarLocator.format());
    public static StaticElement title = new StaticElement(titleLocator.format());
    public static StaticElement logo = new StaticElement(logoLocator.format());
    public static StaticElement errorMessage =  new StaticElement(errorMessageLocator.format());

    private IUser user;

    /**
     * Stores the credentials that the no-argument and flag-only login overloads use.
     */
    public PersonaLoginPage(String userName, String password) {
        user = new User(userName, password);
    }

    @Override
    public void login() {
        // Passes true for loginViaURL, which the three-argument overload ignores.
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
        // Waits until the username box is accessible, using the webdriver.ajaxtimeout property.
        // That property must parse as an integer, or NumberFormatException is thrown.
        textBoxUsername.waitForAccessible(Integer.parseInt(PropertyProvider.getProperty("webdriver.ajaxtimeout")));
        textBoxUsername.setValue(username);
        textBoxPassword.setValue(password);
        buttonLogin.click(ReactLoadingWaiter.get());
    }

    @Override
    public void logout() {
        // Only presence is checked here, not visibility. When the avatar is absent, the method
        // does nothing.
        if (profileAvatar.isPresent())
        {
        	// The move and the click are built into one action chain and performed together. This
        	// keeps the pointer resting on the avatar when sign out is clicked, whereas clicking
        	// the sign-out button on its own would include no hover.
        	BrowserController.get().getActions().moveToElement(profileAvatar.getWebElement())
        			.click(buttonSignOut.getWebElement())
        			.build()
        			.perform();
        }
    }

    @Override
    public IUser getUser() {
        return user;
    }
}
