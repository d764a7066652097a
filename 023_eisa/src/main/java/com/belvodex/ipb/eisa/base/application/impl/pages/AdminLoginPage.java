/*
 * Builds the admin login URL. It takes the URL that addAuthParams makes from the credentials, adds
 * a _redirect_url query parameter holding urlLoginRedirectPath, and opens the result in the
 * browser. Only the URL login path differs from LoginPage.
 */
package com.belvodex.ipb.eisa.base.application.impl.pages;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.BrowserController;

import java.net.URISyntaxException;

import org.apache.http.client.utils.URIBuilder;

public class AdminLoginPage extends LoginPage {

    /**
     * Value sent as the _redirect_url parameter. It defaults to admin and is marked for
     * ClassConfigurator.
     */
    @ClassConfigurator.Configurable
    private String urlLoginRedirectPath = "admin";

    static {
        ClassConfigurator classConfigurator = new ClassConfigurator(AdminLoginPage.class);
        classConfigurator.applyConfiguration();
    }

    public AdminLoginPage(String username, String password, String loginPageUrl, Boolean loginThroughUrl) {
        super(username, password, loginPageUrl, loginThroughUrl);
    }

    @Override
    protected void loginViaUrl(String username, String password) {
        String urlWithAdminRedirect = null;
        try {
            // URIBuilder parses the authenticated URL and appends the parameter after any existing
            // query parameters, so with the default value the URL ends in _redirect_url=admin.
            urlWithAdminRedirect = new URIBuilder(addAuthParams(username, password))
                            .addParameter("_redirect_url", urlLoginRedirectPath)
                            .build().toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        BrowserController.get().open(urlWithAdminRedirect);
    }
}
