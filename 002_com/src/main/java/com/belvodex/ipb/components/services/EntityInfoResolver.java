package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;

/**
 * Callers must null-check the result. args is the argument array of the invoked method.
 */
@Internal
/**
 * Resolver of EntityConfigurationInfo from method arguments.
 */
public interface EntityInfoResolver {

    /**
     * Resolves EntityConfigurationInfo by passed parameters.
     * 
     * @param args
     * @return resolved EntityConfigurationInfo or null if no related impl. was able to resolve it
     */

    EntityConfigurationInfo resolveEntityInfoFromArguments(Object[] args);
}
