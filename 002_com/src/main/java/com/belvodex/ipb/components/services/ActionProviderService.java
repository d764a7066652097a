package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ActionDescriptor;

import java.util.Map;

/**
 * Actions are exposed by code. getAvailableActions is keyed by action name, and a provider can be
 * looked up either scoped to an entity type or by action code alone.
 */
@CanInvoke
public interface ActionProviderService {

    /**
     * Provide available actions for given entity.
     * 
     * @param entityType
     * @return available actions by name
     */
    public Map<String, ActionDescriptor> getAvailableActions(String entityType);

    /**
     * Provides ActionProvider instance for given entity type and actionName.
     * 
     * @param entityType
     * @param actionCode
     * @return
     */
    public ActionProvider getActionProvider(String entityType, String actionCode);

    /**
     * Provides ActionProvider instance actionName.
     * 
     * @param actionCode
     * @return
     */
    public ActionProvider getActionProvider(String actionCode);
    
    /**
     * Returns action descriptor for given action name.
     * @param actionCode
     * @return
     */
    public ActionDescriptor getActionDescriptor(String actionCode);
    
}
