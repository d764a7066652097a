package com.belvodex.ipb.crm.configuration.context;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.crm.domain.Customer;

/**
 * Reduces an entity and a user to one context name, which selects the column and field
 * configuration that applies.
 */
@CanInvoke
@CanExtend
public interface ConfigurationContextResolver {

    /**
     * @param currentEntity - the current entity
     * @param userProfile - the current user profile (logged in user)
     * @return the name of the current configuration context
     */
    String getCurrentContextName(Customer<?> currentEntity, UserProfile userProfile);

}
