package com.belvodex.ipb.crm.configuration.context;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.crm.domain.Customer;

/**
 * This interface should be implemented in order to customize the configuration context.
 * <p/>
 * Configuration context - is used to provide different set of configurable entities(e.g. columns, fields) depending on
 * selected by the user context.
 *
 */
@CanInvoke
@CanExtend
@SPI
public interface ConfigurationContextProvider {

    /**
     * @return returns the name of the context. Name should be available in order to show different configurations to the user
     * depending on the context(e.g. some context might be available only for users with particular privilege). Name should
     * match the name of the resource holding configuration for the context.
     */
    String getContextName();

    /**
     * @return gives ability to specify the priority of this context in comparison with other contexts available.
     */
    Integer getPriority();

    /**
     * @param customer associated with the current context record
     * @param userProfile related with the current user context
     * @return true if current context record matches this context.
     */
    boolean isInContext(Customer<?> customer, UserProfile userProfile);

    /**
     * Gives the caller its own provider instance. A copy should report the same context name and
     * priority as the original, or it would pick a different configuration or rank differently
     * among the other contexts.
     */
    ConfigurationContextProvider getCopy();
}
