/*
 * Supplies the current user's profile and prepares it the first time it is read. The loggedInd
 * flag marks a profile as prepared. On that first read, the selected language is built from locale
 * language and country, and the language list is loaded through the lookup DAO.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.lookups.dao.CodeValueLookupDao;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.security.CurrentUserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

@CanInvoke
public class LoggedInUserService implements CurrentUserService {

    private CodeValueLookupDao lookupDao;

    /**
     * Get current user profile.
     * 
     * @return - current user profile
     */
    public UserProfile getCurrentUser() {
        UserProfile profile = (UserProfile) CurrentUserServiceImpl.currentUser();
        // A null profile is returned as is; a profile already flagged is returned without
        // reloading its language list.
        if (profile != null && !profile.isLoggedInd()) {
            profile.setLoggedInd(true);
            if (profile.getLocaleLanguage() != null && profile.getLocaleCountry() != null) {
                // Uses the same "*" separator that LocaleChangeServiceImpl splits on, e.g. "de"
                // and "AT" give "de*AT".
                profile.setSelectedLanguage(profile.getLocaleLanguage() + "*" + profile.getLocaleCountry());
            }
            profile.setLanguageList(findLanguageList());
        }
        return profile;
    }

    /**
     * @return - list of languages (codes, descriptions)
     */
    public List<SelectItem> findLanguageList() {
        Map<String, String> codes = lookupDao.getAvailableValues("Language");
        List<SelectItem> languages = new ArrayList<SelectItem>();
        // Each entry of the "Language" lookup becomes one option, with the code as value and the
        // description as label, in the map's iteration order.
        for (Iterator<Map.Entry<String, String>> entries = codes.entrySet().iterator(); entries.hasNext();) {
            Map.Entry<String, String> next = entries.next();
            languages.add(new SelectItem(next.getKey(), next.getValue()));
        }

        return languages;
    }

    public void setLookupDao(CodeValueLookupDao lookupDao) {
        this.lookupDao = lookupDao;
    }

    @Override
    public UserRef getCurrentUserRef() {
        return CurrentUserServiceImpl.currentUserRef();
    }

}
