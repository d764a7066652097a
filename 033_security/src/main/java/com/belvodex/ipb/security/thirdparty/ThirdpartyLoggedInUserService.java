/*
 * Enriches a logged-in user's profile with agent data right after an interactive login. The login
 * event is narrowed step by step (event type, non-null authentication, principal type, user type)
 * before setIsAgentAttributes runs on the profile. That method reads from thirdPartyDao, so the
 * DAO must be set through its setter before any login event is handled.
 */
package com.belvodex.ipb.security.thirdparty;

import com.belvodex.epb.security.authentication.UserDetailsImpl;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.security.LoggedInUserService;
import com.belvodex.ipb.thirdparty.dao.ThirdPartyDao;

import java.util.Arrays;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.security.authentication.event.InteractiveAuthenticationSuccessEvent;
import org.springframework.security.core.Authentication;

@CanInvoke
public class ThirdpartyLoggedInUserService extends LoggedInUserService implements ApplicationListener {

    /**
     * Injected through setThirdPartyDao; it answers both the agent check and the parent agency
     * lookup.
     */
    private ThirdPartyDao thirdPartyDao;

    @Override
    public UserProfile getCurrentUser() {
        return super.getCurrentUser();
    }

    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        // The listener is raw, so it receives every application event; only interactive login
        // successes are handled.
        if (event instanceof InteractiveAuthenticationSuccessEvent) {
            Authentication auth = ((InteractiveAuthenticationSuccessEvent) event).getAuthentication();
            if (auth != null) {
                Object p = auth.getPrincipal();
                if (p instanceof UserDetailsImpl) {
                    User user = ((UserDetailsImpl) p).getUser();
                    if (user instanceof UserProfile) {
                        setIsAgentAttributes((UserProfile) user);
                    }
                }
            }
        }
    }

    protected void setIsAgentAttributes(UserProfile profile) {
        if (profile!=null) {
            // The agent flag is looked up by profile id, while the parent code is looked up by the
            // profile's own agency number.
            profile.setIsAgent(thirdPartyDao.userIsAgent(profile.getId()));
            profile.setParentAgencyNumber(thirdPartyDao.findParentThirdPartyCode(profile.getAgencyNumber()));
            // an agent may only act for its own agency
            if (profile.getIsAgent()!=null&&profile.getIsAgent()) {
                // Replaces any existing list, so an agent with agency number "A1" ends up with
                // exactly ["A1"].
                profile.setAvailableBrokerAgencyCodes(Arrays.asList(profile.getAgencyNumber()));
            }
        }
    }

    public ThirdPartyDao getThirdPartyDao() {
        return thirdPartyDao;
    }

    public void setThirdPartyDao(ThirdPartyDao thirdPartyDao) {
        this.thirdPartyDao = thirdPartyDao;
    }

}
