/*
 * Applies a user's language choice to storage, session and browser. The no-argument changeLanguage
 * parses the profile's selected language, pushes the locale into the "i18n" context bean and then
 * calls the two-argument form. That form saves language and country on the stored principal,
 * copies the saved values into the session profile, writes the locale cookie from them and
 * publishes a ChangeLocaleCommonEvent with the user's name. The user management service, logged-in
 * user service and application context must all be set before use.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.event.ChangeLocaleCommonEvent;
import com.belvodex.epb.security.services.UserManagementService;
import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.MutableLocaleContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationEvent;

/**
 * 
 * This class is implemented LocaleChangeService interface.
 * It will perform the tasks that is required to update user locale info.
 */
@Internal
public class LocaleChangeServiceImpl implements LocaleChangeService, ApplicationContextAware {

    /**
     * Separator between language and country in the profile's selectedLanguage, e.g. "en*US". It
     * is a regex metacharacter, so it is escaped at the split.
     */
    private final static String LOCALE_SEPARATOR_PROFILE = "*";

    private UserManagementService userManagementService;
    private LoggedInUserService loggedInUserService;
    private ApplicationContext applicationContext;

    /**
     *  Changes user language in session
     */
    public void changeLanguage() {

        final UserProfile profile = loggedInUserService.getCurrentUser();
        String profileTimeZone = profile.getLocaleTimeZone();
        String profileSelectedLanguage = profile.getSelectedLanguage();

        String localeLanguage = null;
        String localeCountry = null;

        // A null or empty selection leaves language and country null. The i18n context is then not
        // touched, the stored locale is cleared and the cookie is removed.
        if (profileSelectedLanguage != null && !"".equals(profileSelectedLanguage)) {
            // Expects the form language*country: "en*US" splits into ["en", "US"], and only the
            // first two parts are used.
            String[] strLocal = profileSelectedLanguage.split("\\" + LOCALE_SEPARATOR_PROFILE);
            localeLanguage = strLocal[0];
            localeCountry = strLocal[1];

            MutableLocaleContext eisI18NContext = (MutableLocaleContext) BeanFactoryAccess.getBean("i18n");
            eisI18NContext.updateLocale(new Locale(localeLanguage, localeCountry), TimeZone.getTimeZone(profileTimeZone));
        }

        changeLanguage(localeLanguage, localeCountry);
    }

    @Override
    public void changeLanguage(String localeLanguage, String localeCountry) {
        UserProfile profile = loggedInUserService.getCurrentUser();

        String profileTimeZone = profile.getLocaleTimeZone();
        // The time zone is taken from the session profile and written back unchanged, so only the
        // locale fields change.
        UserProfile updatedUser = updateDBUser(profile.getId(), profileTimeZone, localeLanguage, localeCountry);
        updateSessionUser(profile, updatedUser);
        // Runs after updateSessionUser, so the cookie carries the values just saved rather than
        // the ones the profile held before.
        sendCookie(profile.getLocaleLanguage(), profile.getLocaleCountry());

        ApplicationEvent changeLocaleEvent = new ChangeLocaleCommonEvent(profile.getName());
        applicationContext.publishEvent(changeLocaleEvent);
    }

    protected void updateSessionUser(UserProfile profile, UserProfile updatedUser) {
        profile.setLocaleLanguage(updatedUser.getLocaleLanguage());
        profile.setLocaleCountry(updatedUser.getLocaleCountry());
        profile.setLanguageList(loggedInUserService.findLanguageList());

        // The selected language is rebuilt only when both parts were saved; if either is null, the
        // previous selection stays on the profile.
        if ((updatedUser.getLocaleLanguage() != null) && (updatedUser.getLocaleCountry() != null)) {
            profile.setSelectedLanguage(updatedUser.getLocaleLanguage() + LOCALE_SEPARATOR_PROFILE +
                    updatedUser.getLocaleCountry());
        }
    }

    protected UserProfile updateDBUser(Long profileId, String profileTimeZone, String localeLanguage, String localeCountry) {
        // Loads a fresh copy by id rather than saving the session object. It returns what
        // updatePrincipal gives back, so callers see the stored state.
        UserProfile user = (UserProfile) userManagementService.findPrincipalById(profileId);
        user.setLocaleLanguage(localeLanguage);
        user.setLocaleCountry(localeCountry);
        user.setLocaleTimeZone(profileTimeZone);
        return (UserProfile) userManagementService.updatePrincipal(user);
    }

    protected void sendCookie(String localeLanguage, String localeCountry) {

        FacesContext fc = FacesContext.getCurrentInstance();
        // Outside a JSF request there is no context and no cookie is written; the database and
        // session changes still apply.
        if (fc == null) {
            return;
        }
        ExternalContext ec = fc.getExternalContext();
        if (ec == null) {
            return;
        }
        Map<String, Object> props = new HashMap<String, Object>();
        boolean clearCookie = localeLanguage == null || localeCountry == null;
        // 14 * 24 * 60 * 60 = 1,209,600 seconds, i.e. two weeks; 0 removes the cookie when no locale is set.
        props.put("maxAge", clearCookie ? 0 : 14 * 24 * 60 * 60);
        props.put("path", "/");
        // For language en and country US the cookie value is "en_US"; path "/" makes it visible to
        // the whole application.
        ec.addResponseCookie("eisUserLocale", clearCookie ? "" : localeLanguage + "_" + localeCountry, props);
    }

    public UserProfile getCurrentUser() {
        return (UserProfile) CurrentUserServiceImpl.currentUser();
    }

    /**
     * @param userManagementService
     * The userManagementService to set.
     */
    public void setUserManagementService(UserManagementService userManagementService) {
        this.userManagementService = userManagementService;
    }

    /**
     * @param loggedInUserService
     * The loggedInUserService to set.
     */
    public void setLoggedInUserService(LoggedInUserService loggedInUserService) {
        this.loggedInUserService = loggedInUserService;
    }

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

}
