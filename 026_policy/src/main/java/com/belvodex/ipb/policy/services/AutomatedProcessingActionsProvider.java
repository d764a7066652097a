/*
 * Lists automated processing action names and resolves one AutomatedProcessingAction by bean name.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface AutomatedProcessingActionsProvider {

    String[] getAvailableActions();

    AutomatedProcessingAction findActionByBeanName(String actionName);

}
