/*
 * Exposes the language change to a Spring Web Flow as a form action. The flow calls
 * changeLanguage, which hands all the work to the injected LocaleChangeServiceImpl and then
 * signals success. The locale change service must be set before the first call.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import org.springframework.webflow.action.FormAction;
import org.springframework.webflow.execution.Event;
import org.springframework.webflow.execution.RequestContext;

@CanInvoke
public class ChgUserLangService extends FormAction {

    private String displayResourceKeyDebugMode;
    private LocaleChangeServiceImpl localeChangeService;

    /**
     * Get current user profile.
     * 
     * @return - current user profile
     */
    public UserProfile getCurrentUser() {
        // Reads the profile straight from CurrentUserServiceImpl, so unlike LoggedInUserService it
        // does no first-read setup of the language fields.
        return (UserProfile) CurrentUserServiceImpl.currentUser();
    }

    /**
     * @param context
     *            - request context
     * 
     * @return - event
     * 
     *         Change language for user
     */
    public Event changeLanguage(RequestContext context) {
        localeChangeService.changeLanguage();
        // success() is returned once the delegate returns; an exception thrown by the delegate
        // propagates instead.
        return success();
    }

    public String getDisplayResourceKeyDebugMode() {
        return displayResourceKeyDebugMode;
    }

    public void setDisplayResourceKeyDebugMode(String displayResourceKeyDebugMode) {
        this.displayResourceKeyDebugMode = displayResourceKeyDebugMode;
    }

    public void setLocaleChangeService(LocaleChangeServiceImpl localeChangeService) {
        this.localeChangeService = localeChangeService;
    }

}
