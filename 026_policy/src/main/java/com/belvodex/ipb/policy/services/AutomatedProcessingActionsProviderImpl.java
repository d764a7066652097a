package com.belvodex.ipb.policy.services;

import java.util.Arrays;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The automated processing actions are the beans of the context that implement {@link AutomatedProcessingAction}, by
 * bean name.
 */
public class AutomatedProcessingActionsProviderImpl implements AutomatedProcessingActionsProvider, ApplicationContextAware {

    private ApplicationContext applicationContext;

    /** The bean names of the actions, in alphabetical order. */
    @Override
    public String[] getAvailableActions() {
        String[] names = applicationContext.getBeanNamesForType(AutomatedProcessingAction.class);
        Arrays.sort(names);
        return names;
    }

    /** The action of the given bean name, or null when there is none. */
    @Override
    public AutomatedProcessingAction findActionByBeanName(String actionName) {
        return applicationContext.containsBean(actionName) && applicationContext.isTypeMatch(actionName, AutomatedProcessingAction.class)
                ? applicationContext.getBean(actionName, AutomatedProcessingAction.class) : null;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
